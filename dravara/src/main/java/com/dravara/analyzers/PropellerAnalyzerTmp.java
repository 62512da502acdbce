/*
 * Holds one record of thirty double values, an x, y and z value for each of ten named series, plus
 * a propeller text label. JPA maps the record to a database table, and JSF pages reach it under
 * the bean name propelleranalyzertmp. A caller fills the fields through the setters, a persistence
 * context writes them as one row, and reads return the values through the getters. No accessor
 * touches another field, so setters may run in any order and partly filled records are allowed.
 */
package com.dravara.analyzers;

import javax.faces.bean.ManagedBean;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="aerodynamicssystems.propelleranalyzertmp")
@ManagedBean(name="propelleranalyzertmp")
public class PropellerAnalyzerTmp {
    
    @Id
    @GeneratedValue
    private int id;
    
    /**
     * The x values of the ten series. As primitives they start at 0.0, so a value never set is
     * stored as 0.0, the same as an explicit zero.
     */
    private double fuelxaxis;
    private double propellerxaxis;
    private double pressurexaxis;
    private double angleofattackxaxis;
    private double dragxaxis;
    private double enginexaxis;
    private double thrustxaxis;
    private double cargoxaxis;
    private double regressionxaxis;
    private double centreofgravityxaxis;
    
    /**
     * The y values, in the same series order as the x group.
     */
    private double fuelyaxis;
    private double propelleryaxis;
    private double pressureyaxis;
    private double angleofattackyaxis;
    private double dragyaxis;
    private double engineyaxis;
    private double thrustyaxis;
    private double cargoyaxis;
    private double regressionyaxis;
    private double centreofgravityyaxis;
    
    /**
     * The z values, in the same order and with the same 0.0 default.
     */
    private double fuelzaxis;
    private double propellerzaxis;
    private double pressurezaxis;
    private double angleofattackzaxis;
    private double dragzaxis;
    private double enginezaxis;
    private double thrustzaxis;
    private double cargozaxis;
    private double regressionzaxis;
    private double centreofgravityzaxis;
    
    /**
     * The only reference field, so it alone starts as null and can be stored as a null column
     * value.
     */
    private String propeller;
    
    /**
     * JPA and JSF both create instances through a public no-argument constructor, so this one must
     * stay if other constructors are added.
     */
    public PropellerAnalyzerTmp() {
        
    }
    
    /**
     * Returns 0 for an object that has not been persisted, because the int field starts at 0 and
     * the key is only generated on persist.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    
    /**
     * Each accessor reads or writes its same-named field directly, with no check. Any double,
     * including NaN, infinities and negatives, is accepted and returned unchanged, and EL such as
     * #{propelleranalyzertmp.fuelxaxis} resolves through these pairs.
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
     * Returns null until setPropeller is called, so callers that show or compare the label must
     * handle null.
     */
    public String getPropeller() {
        return propeller;
    }

    /**
     * Stores the reference as given, with no trimming or length check; passing null clears the
     * label.
     */
    public void setPropeller(String propeller) {
        this.propeller = propeller;
    }
    
}
