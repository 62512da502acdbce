package com.dravara.roll;

import java.sql.Timestamp;
import java.util.List;

/**
 * Layer between RollController and RollDAO with the same operations.
 */
public interface RollRepository {

	void insert(Roll roll);	
	List<Roll> getRolls();
	Roll getRoll(int rollid);
	void updateRoll(Roll roll);
    Timestamp generateTransactionDate(); // Generation of Transaction date
    /**
     * Latest transaction date for axis system 'S'.
     */
    Timestamp generateTransactionDateStability(); // Generation of Transaction date
	
}
