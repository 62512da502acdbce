package com.dravara.engine;

import java.sql.Timestamp;
import java.util.List;

/**
 * interface to abstract the DAO methods for Engine   
 */
public interface EngineDAO 
{
	/**
	 * Persists a new engine row.
	 */
	void insert(Engine engine);
	List<Engine> getEngines();
	
	/*Get the Engine Details*/
	Engine getEngine(int engineid);
	
	/*Update the Engine Details*/
	void updateEngine(Engine engine);
	
	/**
	 * Latest transaction date among "E" engines, or null when there is none.
	 */
	Timestamp generateTransactionDate();
	
	/**
	 * Latest transaction date among "S" engines, or null when there is none.
	 */
	Timestamp generateTransactionDateStability();
}
