package com.dravara.fuel;

import java.sql.Timestamp;
import java.util.List;

/**
 * The Interface FuelRepository.
 */
public interface FuelRepository {

	/**
	 * This methods inserts the fuel variables to the DAO.
	 *
	 * @param fuel the fuel
	 */
	public void insert(Fuel fuel);
	
	/**
	 * This method gets the list of fuel variables objects from the DAO.
	 *
	 * @return the fuels
	 */
	public List<Fuel> getFuels();

	/**
	 * This method gets the fuel variables based on the fuelid.
	 *
	 * @param fuelid the fuelid
	 * @return the fuel
	 */
	public Fuel getFuel(int fuelid);
	
	/**
	 * This method updates the fuel variables to the DAO.
	 *
	 * @param fuel the fuel
	 */
	public void updateFuel(Fuel fuel);
	
	/**
	 * This method gets the latest transaction date of the fuel variables in an axis system 'E'.
	 *
	 * @return the timestamp
	 */
	public Timestamp generateTransactionDate();
	
	/**
	 * This method gets the latest transaction date of the fuel variables in an axis system 'S'.
	 *
	 * @return the timestamp
	 */
	public Timestamp generateTransactionDateStability();
}
