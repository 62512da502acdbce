/*
 * Carries one analytics row as plain fields. JPA maps each field to a column of the same name, and
 * JSF can bind the object under the name aircraftpositionanalytics, one instance per request
 * because no scope annotation is present. No method here computes or checks a value; the getters
 * and setters only copy fields, so every value comes from whoever fills the row.
 */
package com.dravara.aircraftpositionanalytics;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One position analytics row that the end of day writes per transform and process, mapped to
 * aerodynamicssystems.aircraftpositionanalytics. The types are those of the end of day's
 * insert-select lists: the averaged axis values are float, as the factors' axis values are.
 */
@Entity
@Table(name="aerodynamicssystems.aircraftpositionanalytics")
@ManagedBean(name="aircraftpositionanalytics")
public class AircraftPositionAnalytics {

	@Id
	@GeneratedValue
	private int id;

	/**
	 * Both transform ids are plain int columns, not JPA associations. Loading a row therefore
	 * fetches no transform objects, and the mapping adds no check that the referenced rows exist.
	 */
	private int earthtobodytransformid;
	private int stabilitytobodytransformid;
	/**
	 * The float and int fields are primitives, so they never hold null; a fresh object reports 0
	 * for each until a setter or a load fills it.
	 */
	private float finalxratioval;
	private float finalyratioval;
	private float finalzratioval;
	private float finalstabilitycoefficient;
	private float aircraftstabilitygradient;
	/**
	 * On a new object failuretransactioncode and timeoffailure start as null and
	 * failuretransactionid starts as 0. These three stay that way until something sets them.
	 */
	private String failuretransactioncode;
	private int failuretransactionid;
	private Date timeoffailure;
	private float finalxval;
	private float finalyval;
	private float finalzval;
	private String lastprocessupdatedtranscode;
	private Date lastprocessupdatedtransdatetime;
	private int lasttransactionid;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getEarthtobodytransformid() {
		return earthtobodytransformid;
	}

	public void setEarthtobodytransformid(int earthtobodytransformid) {
		this.earthtobodytransformid = earthtobodytransformid;
	}

	public int getStabilitytobodytransformid() {
		return stabilitytobodytransformid;
	}

	public void setStabilitytobodytransformid(int stabilitytobodytransformid) {
		this.stabilitytobodytransformid = stabilitytobodytransformid;
	}

	public float getFinalxratioval() {
		return finalxratioval;
	}

	public void setFinalxratioval(float finalxratioval) {
		this.finalxratioval = finalxratioval;
	}

	public float getFinalyratioval() {
		return finalyratioval;
	}

	public void setFinalyratioval(float finalyratioval) {
		this.finalyratioval = finalyratioval;
	}

	public float getFinalzratioval() {
		return finalzratioval;
	}

	public void setFinalzratioval(float finalzratioval) {
		this.finalzratioval = finalzratioval;
	}

	public float getFinalstabilitycoefficient() {
		return finalstabilitycoefficient;
	}

	public void setFinalstabilitycoefficient(float finalstabilitycoefficient) {
		this.finalstabilitycoefficient = finalstabilitycoefficient;
	}

	public float getAircraftstabilitygradient() {
		return aircraftstabilitygradient;
	}

	public void setAircraftstabilitygradient(float aircraftstabilitygradient) {
		this.aircraftstabilitygradient = aircraftstabilitygradient;
	}

	public String getFailuretransactioncode() {
		return failuretransactioncode;
	}

	public void setFailuretransactioncode(String failuretransactioncode) {
		this.failuretransactioncode = failuretransactioncode;
	}

	public int getFailuretransactionid() {
		return failuretransactionid;
	}

	public void setFailuretransactionid(int failuretransactionid) {
		this.failuretransactionid = failuretransactionid;
	}

	public Date getTimeoffailure() {
		return timeoffailure;
	}

	public void setTimeoffailure(Date timeoffailure) {
		this.timeoffailure = timeoffailure;
	}

	public float getFinalxval() {
		return finalxval;
	}

	public void setFinalxval(float finalxval) {
		this.finalxval = finalxval;
	}

	public float getFinalyval() {
		return finalyval;
	}

	public void setFinalyval(float finalyval) {
		this.finalyval = finalyval;
	}

	public float getFinalzval() {
		return finalzval;
	}

	public void setFinalzval(float finalzval) {
		this.finalzval = finalzval;
	}

	public String getLastprocessupdatedtranscode() {
		return lastprocessupdatedtranscode;
	}

	public void setLastprocessupdatedtranscode(String lastprocessupdatedtranscode) {
		this.lastprocessupdatedtranscode = lastprocessupdatedtranscode;
	}

	public Date getLastprocessupdatedtransdatetime() {
		return lastprocessupdatedtransdatetime;
	}

	public void setLastprocessupdatedtransdatetime(Date lastprocessupdatedtransdatetime) {
		this.lastprocessupdatedtransdatetime = lastprocessupdatedtransdatetime;
	}

	public int getLasttransactionid() {
		return lasttransactionid;
	}

	public void setLasttransactionid(int lasttransactionid) {
		this.lasttransactionid = lasttransactionid;
	}
}
