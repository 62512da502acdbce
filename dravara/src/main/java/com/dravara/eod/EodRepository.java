/*
 * Declares the same thirty-two operations as EodDAO, with the same signatures, as the contract
 * EodController calls. EodRepositoryImpl implements it by handing each call straight to an EodDAO.
 */
package com.dravara.eod;

import java.util.Date;
import java.util.Map;

public interface EodRepository {

	/**
	 * This interface does not fix the update order; EodController calls the updates in its own
	 * sequence, which differs from the order declared here.
	 */
	public void updateEarthAxisSystem(Date eoddate);
	public void updateBodyAxisSystem(Date eoddate);
	public void updateStabilityAxisSystem(Date eoddate);
	public void updateEarthToBodyAxisTransform(Date eoddate);
	public void updateBodyAxisToRoll(Date inputdate);
	public void updateBodyAxisToPitch(Date inputdate);
	public void updateBodyAxisToYaw(Date inputdate);
	public void updateStabilityToBodyAxisTransform(Date eoddate);
	public void updateStabilityToLift(Date inputdate);
	public void updateStabilityToStall(Date inputdate);
	public void updateStabilityToDrag(Date inputdate);
	public void updateEarthToDrag(Date inputdate);
	public void updateStabilityToFuel(Date inputdate);
	public void updateEarthToFuel(Date inputdate);
	public void updateStabilityToCargo(Date inputdate);
	public void updateEarthToCargo(Date inputdate);
	public void updateStabilityToEngine(Date inputdate);
	public void updateEarthToEngine(Date inputdate);
	public void updateStabilityToPressure(Date inputdate);
	public void updateEarthToPressure(Date inputdate);
	public void updateStabilityToPropeller(Date inputdate);
	public void updateEarthToPropeller(Date inputdate);
	public void updateStabilityToThrust(Date inputdate);
	public void updateEarthToThrust(Date inputdate);
	public void updateStabilityToRegeression(Date inputdate);
	public void updateEarthToRegression(Date inputdate);
	public void updateStabilityToCentreOfGravity(Date inputdate);
	public void updateEarthToCentreOfGravity(Date inputdate);
	public void updateStabilityToAngleOfAttack(Date inputdate);
	public void updateEarthToAngleOfAttack(Date inputdate);
	/**
	 * generateEODSchedule calls this ten times per run, once for each generated timestamp.
	 */
	public void insertEODSchedule(Map< String, Object > eodschedulemap);
	/**
	 * eod calls this only after every update has returned.
	 */
	public void truncateTmps();
}
