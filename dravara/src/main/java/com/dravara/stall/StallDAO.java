/*
 * Persistence contract for Stall: insert, list all, find by id, update, and two queries that each
 * return a latest transaction timestamp.
 */
package com.dravara.stall;

import java.sql.Timestamp;
import java.util.List;

public interface StallDAO 
{
	public void insert(Stall stall);
	
	public List<Stall> getStalls();
	
	public Stall getStall(int stallid);
	
	public void updateStall(Stall stall);
	
	public Timestamp generateTransactionDate();
	
	public Timestamp generateTransactionDateStability();

}
