/*
 * JPA entity for table aerodynamicssystems.stabilitytobodytransformtmp, also exposed to JSF as the
 * managed bean "stabilitytobodytransformtmp". Its fields and annotations match
 * StabilityToBodyTransform: a generated id, two axis system ids that must be at least 1, three
 * axis ratio values and a transaction date. The only difference is that the ratios are floats
 * rather than doubles. As a result, values moved between the two classes lose precision going into
 * this one and need an explicit cast.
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
@Table(name = "aerodynamicssystems.stabilitytobodytransformtmp")
@ManagedBean(name = "stabilitytobodytransformtmp")
public class StabilityToBodyTransformTmp 
{
	/**
	 * Generated on persist and 0 before that, so an unsaved instance cannot be told apart by id.
	 */
	@Id
    @GeneratedValue
	private int id;
	@Min(1)
	private int stabilityaxissystemid;
	@Min(1)
	private int bodyaxissystemid;
	/**
	 * A float keeps about seven significant digits. For example, a double of 0.123456789 is stored
	 * here as roughly 0.12345679.
	 */
	private float xaxisratioval;
	private float yaxisratioval;
	private float zaxisratioval;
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
	public float getXaxisratioval() 
	{
		return xaxisratioval;
	}
	public void setXaxisratioval(float xaxisratioval) 
	{
		this.xaxisratioval = xaxisratioval;
	}
	public float getYaxisratioval() 
	{
		return yaxisratioval;
	}
	public void setYaxisratioval(float yaxisratioval) 
	{
		this.yaxisratioval = yaxisratioval;
	}
	public float getZaxisratioval() 
	{
		return zaxisratioval;
	}
	public void setZaxisratioval(float zaxisratioval) 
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
