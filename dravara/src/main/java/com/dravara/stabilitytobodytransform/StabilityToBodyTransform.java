/*
 * JPA entity for table aerodynamicssystems.stabilitytobodytransform that is also exposed to JSF
 * pages as the managed bean "stabilitytobodytransform". It holds a generated id, two axis system
 * ids, three per-axis ratio values stored as doubles, and a transaction date. The class has
 * accessors only, so any rule about these values comes from the annotations or from callers.
 * StabilityToBodyTransformTmp has the same fields, but it maps to a separate table and stores its
 * ratios as floats.
 */
package com.dravara.stabilitytobodytransform;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.Min;

@Entity
@Table(name = "aerodynamicssystems.stabilitytobodytransform")
@ManagedBean(name = "stabilitytobodytransform")
public class StabilityToBodyTransform 
{
	/**
	 * The persistence provider fills this in on persist, using its default generation strategy.
	 * Until then a new instance holds 0.
	 */
	@Id
    @GeneratedValue
	private int id;
	@Min(1)
	private int stabilityaxissystemid;
	@Min(1)
	private int bodyaxissystemid;
	/**
	 * Doubles here. Copying these into StabilityToBodyTransformTmp needs a narrowing cast to
	 * float.
	 */
	private double xaxisratioval;
	private double yaxisratioval;
	private double zaxisratioval;
	/**
	 * Nothing in this class sets the date; the caller supplies it.
	 */
	private Date transactiondate;
	
	public int getId() 
	{
		return id;
	}
	public void setId(int id) 
	{
		this.id = id;
	}
	public int getStabilityaxissystemid() 
	{
		return stabilityaxissystemid;
	}
	public void setStabilityaxissystemid(int stabilityaxissystemid) 
	{
		this.stabilityaxissystemid = stabilityaxissystemid;
	}
	public int getBodyaxissystemid() 
	{
		return bodyaxissystemid;
	}
	public void setBodyaxissystemid(int bodyaxissystemid) 
	{
		this.bodyaxissystemid = bodyaxissystemid;
	}
	public double getXaxisratioval()
	{
		return xaxisratioval;
	}
	public void setXaxisratioval(double xaxisratioval)
	{
		this.xaxisratioval = xaxisratioval;
	}
	public double getYaxisratioval() 
	{
		return yaxisratioval;
	}
	public void setYaxisratioval(double yaxisratioval)
	{
		this.yaxisratioval = yaxisratioval;
	}
	public double getZaxisratioval()
	{
		return zaxisratioval;
	}
	public void setZaxisratioval(double zaxisratioval)
	{
		this.zaxisratioval = zaxisratioval;
	}
	public Date getTransactiondate() 
	{
		return transactiondate;
	}
	public void setTransactiondate(Date transactiondate)
	{
		this.transactiondate = transactiondate;
	}
	
	
}
