/*
 * Holds one row of aerodynamicssystems.earthtobodytransform that pairs an earth axis system id
 * with a body axis system id and stores three double ratio values for the x, y and z axes, plus a
 * transaction date. The class also serves as a JSF managed bean named earthtobodytransform.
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
@Table(name="aerodynamicssystems.earthtobodytransform")
@ManagedBean(name="earthtobodytransform")
public class EarthToBodyTransform {

	@Id
	@GeneratedValue
	private int id;
	
	/**
	 * Bean validation requires both axis system ids to be at least 1, so the int default 0 is
	 * rejected until each one is set.
	 */
	@Min(1)
	private int earthaxissystemid;

	@Min(1)
	private int bodyaxissystemid;
	
	/**
	 * The ratio values have no range rule, so zero, negative and non-finite doubles all pass
	 * validation.
	 */
	private double xaxisratioval;
	
	private double yaxisratioval;
	
	private double zaxisratioval;
	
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

	public double getXaxisratioval() {
		return xaxisratioval;
	}

	public void setXaxisratioval(double xaxisratioval) {
		this.xaxisratioval = xaxisratioval;
	}

	public double getYaxisratioval() {
		return yaxisratioval;
	}

	public void setYaxisratioval(double yaxisratioval) {
		this.yaxisratioval = yaxisratioval;
	}

	public double getZaxisratioval() {
		return zaxisratioval;
	}

	public void setZaxisratioval(double zaxisratioval) {
		this.zaxisratioval = zaxisratioval;
	}

	public Date getTransactiondate() {
		return transactiondate;
	}

	public void setTransactiondate(Date transactiondate) {
		this.transactiondate = transactiondate;
	}
	
}
