/*
 * Holds one record of the aerodynamicssystems.earthaxissystem table that groups fifteen integer
 * ids, named after fuel, cargo, engine, drag, lift and similar quantities, together with a
 * transaction date. The class is both a JPA entity and a JSF managed bean named earthaxissystem,
 * so one object can be filled from a page and then given to an entity manager.
 */
package com.dravara.earthaxissystem;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.Min;

@Entity
@Table(name="aerodynamicssystems.earthaxissystem")
@ManagedBean(name = "earthaxissystem")
public class EarthAxisSystem {

	/**
	 * The persistence provider assigns this key on persist under the default generation strategy;
	 * as a primitive int it reads 0 until then.
	 */
	@Id
	@GeneratedValue
	private int id;
	
	@Min(1)
	private int fuelid;

	@Min(1)
	private int cargoid;
	
	@Min(1)
	private int engineid;
	
	@Min(1)
	private int pressureid;
	
	@Min(1)
	private int propellerid;
	
	@Min(1)
	private int thrustid;
	
	@Min(1)
	private int regressionid;
	
	@Min(1)
	private int dragid;
	
	@Min(1)
	private int yawid;
	
	@Min(1)
	private int rollid;
	
	@Min(1)
	private int pitchid;
	
	@Min(1)
	private int centreofgravityid;
	
	@Min(1)
	private int angleofattackid;
	
	@Min(1)
	private int stallid;
	
	@Min(1)
	private int liftid;
	
	/**
	 * The only field besides the key with no constraint, so it may stay null.
	 */
	private Date transactiondate;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getFuelid() {
		return fuelid;
	}
	public void setFuelid(int fuelid) {
		this.fuelid = fuelid;
	}
	public int getCargoid() {
		return cargoid;
	}
	public void setCargoid(int cargoid) {
		this.cargoid = cargoid;
	}
	public int getEngineid() {
		return engineid;
	}
	public void setEngineid(int engineid) {
		this.engineid = engineid;
	}
	public int getPressureid() {
		return pressureid;
	}
	public void setPressureid(int pressureid) {
		this.pressureid = pressureid;
	}
	public int getPropellerid() {
		return propellerid;
	}
	public void setPropellerid(int propellerid) {
		this.propellerid = propellerid;
	}
	public int getThrustid() {
		return thrustid;
	}
	public void setThrustid(int thrustid) {
		this.thrustid = thrustid;
	}
	public int getRegressionid() {
		return regressionid;
	}
	public void setRegressionid(int regressionid) {
		this.regressionid = regressionid;
	}
	public int getDragid() {
		return dragid;
	}
	public void setDragid(int dragid) {
		this.dragid = dragid;
	}
	public int getYawid() {
		return yawid;
	}
	public void setYawid(int yawid) {
		this.yawid = yawid;
	}
	public int getRollid() {
		return rollid;
	}
	public void setRollid(int rollid) {
		this.rollid = rollid;
	}
	public int getPitchid() {
		return pitchid;
	}
	public void setPitchid(int pitchid) {
		this.pitchid = pitchid;
	}
	public int getCentreofgravityid() {
		return centreofgravityid;
	}
	public void setCentreofgravityid(int centreofgravityid) {
		this.centreofgravityid = centreofgravityid;
	}
	public int getAngleofattackid() {
		return angleofattackid;
	}
	public void setAngleofattackid(int angleofattackid) {
		this.angleofattackid = angleofattackid;
	}
	public int getStallid() {
		return stallid;
	}
	public void setStallid(int stallid) {
		this.stallid = stallid;
	}
	public int getLiftid() {
		return liftid;
	}
	public void setLiftid(int liftid) {
		this.liftid = liftid;
	}
	/**
	 * Returns the held Date reference itself, so changing the returned object changes this
	 * record's value.
	 */
	public Date getTransactiondate() {
		return transactiondate;
	}
	public void setTransactiondate(Date transactiondate) {
		this.transactiondate = transactiondate;
	}
	
}
