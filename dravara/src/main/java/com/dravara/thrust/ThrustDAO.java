/*
 * Declares the data-access operations for Thrust records: insert, list, fetch by id, update, and
 * latest date per flag.
 */
package com.dravara.thrust;

import java.sql.Timestamp;
import java.util.List;

public interface ThrustDAO {
	public void insert(Thrust thrust);
	public List<Thrust> getThrusts() ;
	public Thrust getThrust(int thrustid);
	public void updateThrust(Thrust thrust);
	public Timestamp generateTransactionDate();
	public Timestamp generateTransactionDateStability();
}
