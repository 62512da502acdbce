package com.dravara.fuel;

import java.sql.Timestamp;
import java.util.List;

/**
 * The Interface FuelDAO.
 */
public interface FuelDAO {

	/**
	 * This methods inserts the fuel variables in the database.
	 *
	 * @param fuel the fuel
	 */
	public void insert(Fuel fuel);
	
	/**
	 * This methods gets the list of fuel variables objects from the database.
	 *
	 * @return the fuels
	 */
	public List<Fuel> getFuels();

	/** 
	 * This methods gets the fuel variables based on the user selected fuelid.
	 *
	 * @param fuelid the fuelid
	 * @return the fuel
	 */
	public Fuel getFuel(int fuelid);
	
	/**
	 * This methods updates the fuel variables in the database.
	 *
	 * @param fuel the fuel
	 */
	public void updateFuel(Fuel fuel);
	
	/**
	 * This methods gets the latest transaction date of the fuel variables in the database in an axis system 'E'.
	 *
	 * @return the timestamp
	 */
	public Timestamp generateTransactionDate();
	
	/**
	 * This methods gets the latest transaction date of the fuel variables in the database in an axis system 'S'.
	 *
	 * @return the timestamp
	 */
	public Timestamp generateTransactionDateStability();
}
