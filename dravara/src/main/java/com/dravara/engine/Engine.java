/*
 * Stores two engine values side by side with one shared set of axis coordinates, an axis flag and
 * a date. JPA persists them field by field, and JSF keeps one instance per session under engine.
 */
package com.dravara.engine;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One engine record on the earth or stability axis system, mapped to
 * aerodynamicssystems.engine.
 */
@Entity
@Table(name="aerodynamicssystems.engine")
@ManagedBean(name="engine")
@SessionScoped
public class Engine {

	@Id
	@GeneratedValue
	private int id;

	/**
	 * engine1val and engine2val are separate columns set independently; nothing in this class
	 * relates one to the other.
	 */
	private float engine1val;
	private float engine2val;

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

	public float getEngine1val() {
		return engine1val;
	}

	public void setEngine1val(float engine1val) {
		this.engine1val = engine1val;
	}

	public float getEngine2val() {
		return engine2val;
	}

	public void setEngine2val(float engine2val) {
		this.engine2val = engine2val;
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
	 * Stores any string given; the E/S convention is not enforced.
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
