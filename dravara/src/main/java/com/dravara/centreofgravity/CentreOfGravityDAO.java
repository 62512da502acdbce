/*
 * Declares the storage operations for centre-of-gravity records: insert, list, find by id, update
 * by id, and the latest transaction date per axis flag.
 */
package com.dravara.centreofgravity;

import java.sql.Timestamp;
import java.util.List;

public interface CentreOfGravityDAO {

	public void insert(CentreOfGravity centreofgravity);
	
	public List<CentreOfGravity> getCentreOfGravitys();

	public CentreOfGravity getCentreOfGravity(int centreofgravityid);
	
	public void updateCentreOfGravity(CentreOfGravity centreofgravity);

	public Timestamp generateTransactionDate();
	
	public Timestamp generateTransactionDateStability();
	
	
	
	
}
