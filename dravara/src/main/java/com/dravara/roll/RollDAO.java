package com.dravara.roll;

import java.sql.Timestamp;
import java.util.List;

/**
 * Persistence operations for rolls; the two date methods return the latest transaction date per
 * axis system.
 */
public interface RollDAO {
	
	void insert(Roll roll); // Insert Event
	List<Roll> getRolls(); // Select Event
	Roll getRoll(int rollid); // Get Event where rollid is passed
	void updateRoll(Roll roll); // Update event
	Timestamp generateTransactionDate(); // Generation of Transaction date
	/**
	 * Same as generateTransactionDate but for axis system 'S'.
	 */
	Timestamp generateTransactionDateStability(); 
	
}
