/*
 * Declares the Pressure operations PressureController calls; PressureRepositoryImpl implements
 * each by forwarding to a PressureDAO.
 */
package com.dravara.pressure;

import java.sql.Timestamp;
import java.util.List;

public interface PressureRepository {
	
	public void insert(Pressure pressure);
	
	public List<Pressure> getPressures();
	
	public Pressure getPressure (int pressureid);
	
	public void updatePressure(Pressure pressure);
	
	public Timestamp generateTransactionDate();
	
	public Timestamp generateTransactionDateStability();

}
