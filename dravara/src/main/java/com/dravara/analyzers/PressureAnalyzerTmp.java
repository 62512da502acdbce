/*
 * Holds one row of pressure-analysis data as both a persisted entity and a JSF managed bean. It
 * carries the same thirty x, y and z measurements as the lift and pitch classes plus a single
 * pressure text value. Unlike those classes it adds no extra per-axis components, so
 * pressurexaxis, pressureyaxis and pressurezaxis are its only numeric pressure fields. Accessors
 * just hold values and never check them.
 */
package com.dravara.analyzers;

import javax.faces.bean.ManagedBean;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The row is stored in pressureanalyzertmp in the aerodynamicssystems schema. Pages use the bean
 * name pressureanalyzertmp; with no scope annotation JSF makes a request-scoped instance per
 * request.
 */
@Entity
@Table(name="aerodynamicssystems.pressureanalyzertmp")
@ManagedBean(name = "pressureanalyzertmp" )
public class PressureAnalyzerTmp
{
	/**
	 * The key is generated on insert by the provider's default strategy and reads 0 on an unsaved
	 * object.
	 */
	@Id
	@GeneratedValue
	private int id;
	/**
	 * Each field becomes a column of its own name. A primitive double starts at 0.0 and cannot be
	 * null, so an untouched field looks like a measured zero.
	 */
	private double fuelxaxis,propellerxaxis,pressurexaxis,angleofattackxaxis,dragxaxis,enginexaxis,thrustxaxis,cargoxaxis,regressionxaxis,centreofgravityxaxis, 
	fuelyaxis,propelleryaxis,pressureyaxis,angleofattackyaxis,dragyaxis,engineyaxis,thrustyaxis,cargoyaxis,regressionyaxis,centreofgravityyaxis, 
	fuelzaxis,propellerzaxis,pressurezaxis,angleofattackzaxis,dragzaxis,enginezaxis,thrustzaxis,cargozaxis,regressionzaxis,centreofgravityzaxis;
	/**
	 * Pressure as free text, nullable and independent of the three numeric pressure fields above.
	 */
	private String pressure;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * X-axis accessors; each setter stores any double, including negative, NaN or infinite values,
	 * as given.
	 */
	public double getFuelxaxis() {
		return fuelxaxis;
	}
	public void setFuelxaxis(double fuelxaxis) {
		this.fuelxaxis = fuelxaxis;
	}
	public double getPropellerxaxis() {
		return propellerxaxis;
	}
	public void setPropellerxaxis(double propellerxaxis) {
		this.propellerxaxis = propellerxaxis;
	}
	public double getPressurexaxis() {
		return pressurexaxis;
	}
	public void setPressurexaxis(double pressurexaxis) {
		this.pressurexaxis = pressurexaxis;
	}
	public double getAngleofattackxaxis() {
		return angleofattackxaxis;
	}
	public void setAngleofattackxaxis(double angleofattackxaxis) {
		this.angleofattackxaxis = angleofattackxaxis;
	}
	public double getDragxaxis() {
		return dragxaxis;
	}
	public void setDragxaxis(double dragxaxis) {
		this.dragxaxis = dragxaxis;
	}
	public double getEnginexaxis() {
		return enginexaxis;
	}
	public void setEnginexaxis(double enginexaxis) {
		this.enginexaxis = enginexaxis;
	}
	public double getThrustxaxis() {
		return thrustxaxis;
	}
	public void setThrustxaxis(double thrustxaxis) {
		this.thrustxaxis = thrustxaxis;
	}
	public double getCargoxaxis() {
		return cargoxaxis;
	}
	public void setCargoxaxis(double cargoxaxis) {
		this.cargoxaxis = cargoxaxis;
	}
	public double getRegressionxaxis() {
		return regressionxaxis;
	}
	public void setRegressionxaxis(double regressionxaxis) {
		this.regressionxaxis = regressionxaxis;
	}
	public double getCentreofgravityxaxis() {
		return centreofgravityxaxis;
	}
	public void setCentreofgravityxaxis(double centreofgravityxaxis) {
		this.centreofgravityxaxis = centreofgravityxaxis;
	}
	/**
	 * Y-axis accessors, stored without checks.
	 */
	public double getFuelyaxis() {
		return fuelyaxis;
	}
	public void setFuelyaxis(double fuelyaxis) {
		this.fuelyaxis = fuelyaxis;
	}
	public double getPropelleryaxis() {
		return propelleryaxis;
	}
	public void setPropelleryaxis(double propelleryaxis) {
		this.propelleryaxis = propelleryaxis;
	}
	public double getPressureyaxis() {
		return pressureyaxis;
	}
	public void setPressureyaxis(double pressureyaxis) {
		this.pressureyaxis = pressureyaxis;
	}
	public double getAngleofattackyaxis() {
		return angleofattackyaxis;
	}
	public void setAngleofattackyaxis(double angleofattackyaxis) {
		this.angleofattackyaxis = angleofattackyaxis;
	}
	public double getDragyaxis() {
		return dragyaxis;
	}
	public void setDragyaxis(double dragyaxis) {
		this.dragyaxis = dragyaxis;
	}
	public double getEngineyaxis() {
		return engineyaxis;
	}
	public void setEngineyaxis(double engineyaxis) {
		this.engineyaxis = engineyaxis;
	}
	public double getThrustyaxis() {
		return thrustyaxis;
	}
	public void setThrustyaxis(double thrustyaxis) {
		this.thrustyaxis = thrustyaxis;
	}
	public double getCargoyaxis() {
		return cargoyaxis;
	}
	public void setCargoyaxis(double cargoyaxis) {
		this.cargoyaxis = cargoyaxis;
	}
	public double getRegressionyaxis() {
		return regressionyaxis;
	}
	public void setRegressionyaxis(double regressionyaxis) {
		this.regressionyaxis = regressionyaxis;
	}
	public double getCentreofgravityyaxis() {
		return centreofgravityyaxis;
	}
	public void setCentreofgravityyaxis(double centreofgravityyaxis) {
		this.centreofgravityyaxis = centreofgravityyaxis;
	}
	/**
	 * Z-axis accessors, stored without checks.
	 */
	public double getFuelzaxis() {
		return fuelzaxis;
	}
	public void setFuelzaxis(double fuelzaxis) {
		this.fuelzaxis = fuelzaxis;
	}
	public double getPropellerzaxis() {
		return propellerzaxis;
	}
	public void setPropellerzaxis(double propellerzaxis) {
		this.propellerzaxis = propellerzaxis;
	}
	public double getPressurezaxis() {
		return pressurezaxis;
	}
	public void setPressurezaxis(double pressurezaxis) {
		this.pressurezaxis = pressurezaxis;
	}
	public double getAngleofattackzaxis() {
		return angleofattackzaxis;
	}
	public void setAngleofattackzaxis(double angleofattackzaxis) {
		this.angleofattackzaxis = angleofattackzaxis;
	}
	public double getDragzaxis() {
		return dragzaxis;
	}
	public void setDragzaxis(double dragzaxis) {
		this.dragzaxis = dragzaxis;
	}
	public double getEnginezaxis() {
		return enginezaxis;
	}
	public void setEnginezaxis(double enginezaxis) {
		this.enginezaxis = enginezaxis;
	}
	public double getThrustzaxis() {
		return thrustzaxis;
	}
	public void setThrustzaxis(double thrustzaxis) {
		this.thrustzaxis = thrustzaxis;
	}
	public double getCargozaxis() {
		return cargozaxis;
	}
	public void setCargozaxis(double cargozaxis) {
		this.cargozaxis = cargozaxis;
	}
	public double getRegressionzaxis() {
		return regressionzaxis;
	}
	public void setRegressionzaxis(double regressionzaxis) {
		this.regressionzaxis = regressionzaxis;
	}
	public double getCentreofgravityzaxis() {
		return centreofgravityzaxis;
	}
	public void setCentreofgravityzaxis(double centreofgravityzaxis) {
		this.centreofgravityzaxis = centreofgravityzaxis;
	}
	/**
	 * Returns null for a row whose pressure text was never set.
	 */
	public String getPressure() {
		return pressure;
	}
	public void setPressure(String pressure) {
		this.pressure = pressure;
	}
}
