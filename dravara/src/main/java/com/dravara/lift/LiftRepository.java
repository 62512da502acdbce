/*
 * Same operations as LiftDAO, exposed to LiftController; the implementation shown forwards each
 * call unchanged to a LiftDAO.
 */
package com.dravara.lift;

import java.sql.Timestamp;
import java.util.List;

public interface LiftRepository {
	
public void insert(Lift lift);
	
	public List<Lift> getLifts();
	
	public Lift getLift(int liftid);
    
    public void updateLift(Lift lift);
    
    public Timestamp  generateTransactionDate();
    
    public Timestamp generateTransactionDateStability();
	
}
