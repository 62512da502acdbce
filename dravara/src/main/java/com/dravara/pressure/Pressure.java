/*
 * Stores one pressure value and an angle-of-attack float with axis coordinates, an axis flag and a
 * date. JPA maps every field to a same-named column, and JSF keeps one instance per session as
 * pressure.
 */
package com.dravara.pressure;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One pressure record on the earth or stability axis system, mapped to
 * aerodynamicssystems.pressure.
 */
@Entity
@Table(name="aerodynamicssystems.pressure")
@ManagedBean(name="pressure")
@SessionScoped
public class Pressure {

	@Id
	@GeneratedValue
	private int id;

	private float pressureval;
	/**
	 * This angleofattack is a plain float column on this row, not a link to the AngleOfAttack
	 * entity. JPA therefore does not keep the two in step, and setting one leaves the other
	 * unchanged.
	 */
	private float angleofattack;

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

	public float getPressureval() {
		return pressureval;
	}

	public void setPressureval(float pressureval) {
		this.pressureval = pressureval;
	}

	public float getAngleofattack() {
		return angleofattack;
	}

	public void setAngleofattack(float angleofattack) {
		this.angleofattack = angleofattack;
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
