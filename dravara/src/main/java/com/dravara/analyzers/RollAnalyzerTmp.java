/*
 * Holds one record of thirty double values, an x, y and z value for each of ten named series, plus
 * a roll text label and three more roll coordinates. JPA maps it to a table, and JSF pages reach
 * it under the bean name rollanalyzertmp. Its first thirty doubles match the other analyzer
 * records field for field, and the four roll fields are what it adds. A caller sets the values,
 * the persistence context stores them as one row, and the getters return them unchanged. Accessors
 * are independent, so any order of calls works.
 */
package com.dravara.analyzers;

import javax.faces.bean.ManagedBean;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="aerodynamicssystems.rollanalyzertmp")
@ManagedBean(name="rollanalyzertmp")
public class RollAnalyzerTmp {

    @Id
    @GeneratedValue
    private int id;
    
    /**
     * The x values of the ten shared series. The 0.0 default means an unset value is stored as
     * zero.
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
     * The y values, in the same order as the x group.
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
     * The z values, in the same order again.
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
     * The roll label and its own x, y and z values, kept apart from the thirty series fields. The
     * label starts as null and the three coordinates start at 0.0.
     */
    private String roll;
    private double rollxaxis;
    private double rollyaxis;
    private double rollzaxis;
    
    /**
     * The public no-argument constructor lets both JPA and JSF create the bean by reflection.
     */
    public RollAnalyzerTmp() {
        
    }

    /**
     * Gives 0 before the entity is persisted and the provider's generated key after.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Each accessor pair reads or writes its own field directly and checks nothing. A value like
     * 1e308 or NaN is kept and returned as is, and EL such as #{rollanalyzertmp.fuelxaxis} binds
     * through these methods.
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
     * May return null when setRoll was never called.
     */
    public String getRoll() {
        return roll;
    }

    public void setRoll(String roll) {
        this.roll = roll;
    }

    /**
     * The roll coordinates follow the same pattern as the series accessors, with no link between
     * the three axes or to the label.
     */
    public double getRollxaxis() {
        return rollxaxis;
    }

    public void setRollxaxis(double rollxaxis) {
        this.rollxaxis = rollxaxis;
    }

    public double getRollyaxis() {
        return rollyaxis;
    }

    public void setRollyaxis(double rollyaxis) {
        this.rollyaxis = rollyaxis;
    }

    public double getRollzaxis() {
        return rollzaxis;
    }

    /**
     * Setting the z value leaves the x and y roll values untouched, so a partly updated roll is
     * possible.
     */
    public void setRollzaxis(double rollzaxis) {
        this.rollzaxis = rollzaxis;
    }
    
}
