/*
 * Holds one row of lift-analysis data as an entity mapped to a database table; it is also a JSF
 * managed bean, so a page can fill it through its setters and the same object can then be
 * persisted. It carries thirty double measurements, ten quantities each along the x, y and z axes,
 * plus a text lift value and three lift components. Accessors only store and return values and
 * never check or derive one, so any range or consistency rule lives with the callers.
 */
package com.dravara.analyzers;

import javax.faces.bean.ManagedBean;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The dotted table name places rows in the aerodynamicssystems schema. Pages refer to this bean by
 * the name liftanalyzertmp, as in #{liftanalyzertmp.fuelxaxis}. No scope annotation is given, so
 * JSF uses request scope and entered values last only for one request unless they are saved.
 */
@Entity
@Table(name="aerodynamicssystems.liftanalyzertmp")
@ManagedBean(name = "liftanalyzertmp" )
public class LiftAnalyzerTmp
{
	/**
	 * The persistence provider assigns the key on insert using its default strategy, so a new
	 * object reads id 0 until it has been saved.
	 */
	@Id
	@GeneratedValue
	private int id;
	/**
	 * Each field maps to a column of the same name. Being primitive, each starts at 0.0 and cannot
	 * hold null, so an unset input and a real zero look alike.
	 */
	private double fuelxaxis,propellerxaxis,pressurexaxis,angleofattackxaxis,dragxaxis,enginexaxis,thrustxaxis,cargoxaxis,regressionxaxis,centreofgravityxaxis, 
	fuelyaxis,propelleryaxis,pressureyaxis,angleofattackyaxis,dragyaxis,engineyaxis,thrustyaxis,cargoyaxis,regressionyaxis,centreofgravityyaxis, 
	fuelzaxis,propellerzaxis,pressurezaxis,angleofattackzaxis,dragzaxis,enginezaxis,thrustzaxis,cargozaxis,regressionzaxis,centreofgravityzaxis;
	/**
	 * Free text, unlike the numeric fields; it may be null and is never parsed into the three
	 * components below.
	 */
	private String lift;
	/**
	 * Lift components per axis, set independently of the lift text; nothing keeps the two in
	 * agreement.
	 */
	private double liftxaxis;
	private double liftyaxis;
	private double liftzaxis;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * X-axis accessors: every setter stores any double unchanged, including negative, NaN or
	 * infinite values.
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
	 * Y-axis accessors, with the same store-as-given rule.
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
	 * Z-axis accessors, also storing values without checks.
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
	 * Returns null for a row whose lift text was never set.
	 */
	public String getLift() {
		return lift;
	}
	public void setLift(String lift) {
		this.lift = lift;
	}
	/**
	 * A fresh bean reports 0.0 for each lift component until a setter or a loaded row supplies a
	 * value.
	 */
	public double getLiftxaxis() {
		return liftxaxis;
	}
	public void setLiftxaxis(double liftxaxis) {
		this.liftxaxis = liftxaxis;
	}
	public double getLiftyaxis() {
		return liftyaxis;
	}
	public void setLiftyaxis(double liftyaxis) {
		this.liftyaxis = liftyaxis;
	}
	public double getLiftzaxis() {
		return liftzaxis;
	}
	public void setLiftzaxis(double liftzaxis) {
		this.liftzaxis = liftzaxis;
	}
}
