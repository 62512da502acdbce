/*
 * Runs the shared record job on the cargo controller, with weight following x.
 */
package com.dravara.cargo;

import com.dravara.FactorJob;

import org.junit.Test;

public class CargoContollerTest {

	@Test
	public void recordsAddsListsAndUpdatesCargo() throws Exception {
		FactorJob.run("cargo", Cargo.class, "weight");
	}
}
