/*
 * Runs the shared record job on the centreofgravity controller, setting centreofgravityval to the
 * same value as x.
 */
package com.dravara.centreofgravity;

import com.dravara.FactorJob;

import org.junit.Test;

public class CentreOfGravityControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesCentreOfGravity() throws Exception {
		FactorJob.run("centreofgravity", CentreOfGravity.class, "centreofgravityval");
	}
}
