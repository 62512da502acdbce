/*
 * Implements EodRepository by forwarding each of its thirty-two operations unchanged to an EodDAO
 * held in one field, adding no checks, conversions or transactions of its own. EodController calls
 * it, and Spring sets the DAO through setEoddao, which must run before any other method.
 * EodController decides the order of the updates, not this class.
 */
package com.dravara.eod;

import java.util.Date;
import java.util.Map;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * The bean name eodRepository is what EodController's setter asks for with its qualifier, so
 * renaming it breaks that injection.
 */
@Repository("eodRepository")
@ManagedBean("eodRepository")
@SessionScoped
public class EodRepositoryImpl implements EodRepository {

	/**
	 * Null until setEoddao runs; every method below dereferences it, so a call made before
	 * injection throws NullPointerException.
	 */
	private EodDAO eoddao;
	
	/**
	 * The eodDao qualifier picks which EodDAO bean is wired when more than one exists.
	 */
	@Autowired
	@Qualifier(value="eodDao")
	public void setEoddao(EodDAO eoddao) {
	    this.eoddao = eoddao;
	}
	
	/**
	 * Each update method hands the same Date object on to the DAO. The parameter is named eoddate
	 * throughout here, even where the interfaces say inputdate.
	 */
	@Override
	public void updateEarthAxisSystem(Date eoddate) {
		this.eoddao.updateEarthAxisSystem(eoddate);
	}

	@Override
	public void updateBodyAxisSystem(Date eoddate) {
		this.eoddao.updateBodyAxisSystem(eoddate);
	}

	@Override
	public void updateStabilityAxisSystem(Date eoddate) {
		this.eoddao.updateStabilityAxisSystem(eoddate);
	}
	@Override
	public void updateEarthToBodyAxisTransform(Date eoddate) {
		this.eoddao.updateEarthToBodyAxisTransform(eoddate);
	}

	@Override
	public void updateBodyAxisToRoll(Date eoddate) {
		this.eoddao.updateBodyAxisToRoll(eoddate);
	}

	@Override
	public void updateBodyAxisToPitch(Date eoddate) {
		this.eoddao.updateBodyAxisToPitch(eoddate);
	}

	@Override
	public void updateBodyAxisToYaw(Date eoddate) {
		this.eoddao.updateBodyAxisToYaw(eoddate);
	}

	@Override
	public void updateStabilityToBodyAxisTransform(Date eoddate) {
		this.eoddao.updateStabilityToBodyAxisTransform(eoddate);
	}

	@Override
	public void updateStabilityToLift(Date eoddate) {
		this.eoddao.updateStabilityToLift(eoddate);
	}

	@Override
	public void updateStabilityToStall(Date eoddate) {
		this.eoddao.updateStabilityToStall(eoddate);
	}

	@Override
	public void updateStabilityToDrag(Date eoddate) {
		this.eoddao.updateStabilityToDrag(eoddate);
	}

	@Override
	public void updateEarthToDrag(Date eoddate) {
		this.eoddao.updateEarthToDrag(eoddate);
	}

	@Override
	public void updateStabilityToFuel(Date eoddate) {
		this.eoddao.updateStabilityToFuel(eoddate);
	}

	@Override
	public void updateEarthToFuel(Date eoddate) {
		this.eoddao.updateEarthToFuel(eoddate);
	}

	@Override
	public void updateStabilityToCargo(Date eoddate) {
		this.eoddao.updateStabilityToCargo(eoddate);
	}

	@Override
	public void updateEarthToCargo(Date eoddate) {
		this.eoddao.updateEarthToCargo(eoddate);
	}

	@Override
	public void updateStabilityToEngine(Date eoddate) {
		this.eoddao.updateStabilityToEngine(eoddate);
	}

	@Override
	public void updateEarthToEngine(Date eoddate) {
		this.eoddao.updateEarthToEngine(eoddate);
	}

	@Override
	public void updateStabilityToPressure(Date eoddate) {
		this.eoddao.updateStabilityToPressure(eoddate);
	}

	@Override
	public void updateEarthToPressure(Date eoddate) {
		this.eoddao.updateEarthToPressure(eoddate);
	}

	@Override
	public void updateStabilityToPropeller(Date eoddate) {
		this.eoddao.updateStabilityToPropeller(eoddate);
	}

	@Override
	public void updateEarthToPropeller(Date eoddate) {
		this.eoddao.updateEarthToPropeller(eoddate);
	}

	@Override
	public void updateStabilityToThrust(Date eoddate) {
		this.eoddao.updateStabilityToThrust(eoddate);
	}

	@Override
	public void updateEarthToThrust(Date eoddate) {
		this.eoddao.updateEarthToThrust(eoddate);
	}

	/**
	 * Forwards to the DAO method of the same spelling, updateStabilityToRegeression, which both
	 * interfaces declare.
	 */
	@Override
	public void updateStabilityToRegeression(Date eoddate) {
		this.eoddao.updateStabilityToRegeression(eoddate);
	}

	@Override
	public void updateEarthToRegression(Date eoddate) {
		this.eoddao.updateEarthToRegression(eoddate);
	}

	@Override
	public void updateStabilityToCentreOfGravity(Date eoddate) {
		this.eoddao.updateStabilityToCentreOfGravity(eoddate);
	}

	@Override
	public void updateEarthToCentreOfGravity(Date eoddate) {
		this.eoddao.updateEarthToCentreOfGravity(eoddate);
	}

	@Override
	public void updateStabilityToAngleOfAttack(Date eoddate) {
		this.eoddao.updateStabilityToAngleOfAttack(eoddate);
	}

	@Override
	public void updateEarthToAngleOfAttack(Date eoddate) {
		this.eoddao.updateEarthToAngleOfAttack(eoddate);
	}

	/**
	 * The map is passed through as is. From generateEODSchedule the same map instance arrives on
	 * all ten calls, with its eoddate entry replaced each time.
	 */
	@Override
	public void insertEODSchedule(Map<String, Object> eodschedulemap) {
		this.eoddao.insertEODSchedule(eodschedulemap);
	}


	/**
	 * Has no date argument; EodController calls it once, after the thirty updates.
	 */
	@Override
	public void truncateTmps() {
	this.eoddao.truncateTmps();
	}
	




	}
