/*
 * Declares the data-access operations behind the end-of-day run: thirty updates that each take one
 * date, an insert of a schedule row from a map, and truncateTmps. EodRepositoryImpl forwards every
 * call it gets to an implementation of this interface.
 */
package com.dravara.eod;

import java.util.Date;
import java.util.Map;

public interface EodDAO {

	/**
	 * In the updates the parameter is called eoddate or inputdate, but EodController passes the
	 * same parsed date to all of them.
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
	 * The map EodController builds holds one key, eoddate, mapped to a Timestamp, matching the
	 * named parameter declared in EODScheduleBatchInsert.
	 */
	public void insertEODSchedule(Map< String, Object > eodschedulemap);
	/**
	 * Takes no arguments and is called once, last in an end-of-day run.
	 */
	public void truncateTmps();
}
