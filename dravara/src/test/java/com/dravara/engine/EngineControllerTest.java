/*
 * Runs the shared record job on the engine controller, with engine1val and engine2val following x.
 */
package com.dravara.engine;

import com.dravara.FactorJob;

import org.junit.Test;

public class EngineControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesEngine() throws Exception {
		FactorJob.run("engine", Engine.class, "engine1val", "engine2val");
	}
}
