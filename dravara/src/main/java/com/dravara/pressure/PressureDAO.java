/*
 * Declares the Pressure persistence operations: insert, list, find by id, update, and latest
 * transaction date per axis flag.
 */
package com.dravara.pressure;

import java.sql.Timestamp;
import java.util.List;

public interface PressureDAO {
	
	public void insert(Pressure pressure);
	
	public List<Pressure> getPressures ();
	
	public Pressure getPressure(int pressureid);
	
	public void updatePressure(Pressure pressure);
	
	public Timestamp generateTransactionDate();
	
	public Timestamp generateTransactionDateStability();
}
