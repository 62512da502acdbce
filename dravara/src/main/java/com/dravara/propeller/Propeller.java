/*
 * Holds one propeller value with its x, y and z coordinates, axis flag and date. JPA persists the
 * fields by name, and JSF keeps one instance per session under the name propeller.
 */
package com.dravara.propeller;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One propeller record on the earth or stability axis system, mapped to
 * aerodynamicssystems.propeller.
 */
@Entity
@Table(name="aerodynamicssystems.propeller")
@ManagedBean(name="propeller")
@SessionScoped
public class Propeller {

	@Id
	@GeneratedValue
	private int id;

	private float propellerval;

	private float xaxis;
	private float yaxis;
	private float zaxis;
	/**
	 * "E" for the earth axis system, "S" for the stability axis system.
	 */
	private String axissystemflag;
	private Date transactiondate;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public float getPropellerval() {
		return propellerval;
	}

	public void setPropellerval(float propellerval) {
		this.propellerval = propellerval;
	}

	public float getXaxis() {
		return xaxis;
	}

	public void setXaxis(float xaxis) {
		this.xaxis = xaxis;
	}

	public float getYaxis() {
		return yaxis;
	}

	public void setYaxis(float yaxis) {
		this.yaxis = yaxis;
	}

	public float getZaxis() {
		return zaxis;
	}

	public void setZaxis(float zaxis) {
		this.zaxis = zaxis;
	}

	public String getAxissystemflag() {
		return axissystemflag;
	}

	/**
	 * Any string is stored as given; nothing here enforces the E/S convention.
	 */
	public void setAxissystemflag(String axissystemflag) {
		this.axissystemflag = axissystemflag;
	}

	public Date getTransactiondate() {
		return transactiondate;
	}

	public void setTransactiondate(Date transactiondate) {
		this.transactiondate = transactiondate;
	}
}
