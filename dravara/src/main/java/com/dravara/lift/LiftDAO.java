/*
 * Data-access contract for Lift records: insert, list, load by id, update, and latest transaction
 * date per axis system.
 */
package com.dravara.lift;

import java.sql.Timestamp;
import java.util.List;

public interface LiftDAO {
	
	public void insert(Lift lift);
	
	public List<Lift> getLifts();
	
	public Lift getLift(int liftid);
    
    public void updateLift(Lift lift);
    
    public Timestamp generateTransactionDate();
    
    public Timestamp generateTransactionDateStability();

}
