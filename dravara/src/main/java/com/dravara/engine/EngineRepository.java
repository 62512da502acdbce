/*
 * Declares the engine operations the controller calls, matching the DAO's methods one for one.
 */
package com.dravara.engine;

import java.sql.Timestamp;
import java.util.List;

public interface EngineRepository 
{
	void insert(Engine engine);
	List<Engine> getEngines();
	Engine getEngine(int engineid);
	void updateEngine(Engine engine);
	Timestamp generateTransactionDate();
	Timestamp generateTransactionDateStability();
}
