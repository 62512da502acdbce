/*
 * Mirrors the earth-to-body transform record in a separate table,
 * aerodynamicssystems.earthtobodytransformtmp, with the same two axis system ids, three axis
 * ratios and transaction date, and is exposed as a JSF managed bean named earthtobodytransformtmp.
 */
package com.dravara.earthtobodytransform;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.Min;

@Entity
@Table(name="aerodynamicssystems.earthtobodytransformtmp")
@ManagedBean(name="earthtobodytransformtmp")
public class EarthToBodyTransformTmp {

	@Id
	@GeneratedValue
	private int id;
	
	@Min(1)
	private int earthaxissystemid;

	@Min(1)
	private int bodyaxissystemid;
	
	/**
	 * These ratios are float rather than double and keep about seven significant digits, so a
	 * value copied from the double-based record is rounded; for example, 0.123456789 becomes about
	 * 0.12345679.
	 */
	private float xaxisratioval;
	
	private float yaxisratioval;
	
	private float zaxisratioval;
	
	private Date transactiondate;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getEarthaxissystemid() {
		return earthaxissystemid;
	}

	public void setEarthaxissystemid(int earthaxissystemid) {
		this.earthaxissystemid = earthaxissystemid;
	}

	public int getBodyaxissystemid() {
		return bodyaxissystemid;
	}

	public void setBodyaxissystemid(int bodyaxissystemid) {
		this.bodyaxissystemid = bodyaxissystemid;
	}

	public float getXaxisratioval() {
		return xaxisratioval;
	}

	public void setXaxisratioval(float xaxisratioval) {
		this.xaxisratioval = xaxisratioval;
	}

	public float getYaxisratioval() {
		return yaxisratioval;
	}

	public void setYaxisratioval(float yaxisratioval) {
		this.yaxisratioval = yaxisratioval;
	}

	public float getZaxisratioval() {
		return zaxisratioval;
	}

	public void setZaxisratioval(float zaxisratioval) {
		this.zaxisratioval = zaxisratioval;
	}

	public Date getTransactiondate() {
		return transactiondate;
	}

	public void setTransactiondate(Date transactiondate) {
		this.transactiondate = transactiondate;
	}
	
	
	
}
