package com.dravara.aircraftinitialzer;

import java.sql.Timestamp;

/**
 * Gives the aircraft initializer start date, from which the first factor row of each axis system
 * and the end-of-day schedule count.
 */
public interface AircraftInitializerRepository {
	/**
	 * Returns null when the initializer table has no rows.
	 */
	public Timestamp getAircraftInitializerStartDate();
}
