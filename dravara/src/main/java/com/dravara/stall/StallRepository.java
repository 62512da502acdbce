/*
 * Service-level contract that StallController calls; its six methods match StallDAO one for one.
 */
package com.dravara.stall;

import java.sql.Timestamp;
import java.util.List;

public interface StallRepository 
{

	public void insert(Stall stall);
	
	public List<Stall> getStalls();
	
	public Stall getStall(int stallid);
	
	public void updateStall(Stall stall);
	
	public Timestamp generateTransactionDate();
	
	public Timestamp generateTransactionDateStability();

}
