package com.dravara.angleofattack;

import static org.junit.Assert.assertEquals;

import com.dravara.FactorJob;

import org.junit.Test;

public class AngleOfAttackControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesAngleOfAttack() throws Exception {
		FactorJob.run("angleofattack", AngleOfAttack.class, "angleofattackval");
	}

	@Test
	public void flagOtherThanEOrSSavesNothing() throws Exception {
		FactorJob.jdbc().update("DELETE FROM angleofattack");
		FactorJob.session();
		AngleOfAttackController controller = FactorJob.spring().getBean(AngleOfAttackController.class);
		assertEquals("angleofattackresult", controller.insert(FactorJob.row(AngleOfAttack.class, "X", 1)));
		assertEquals(0, (int) FactorJob.jdbc().queryForObject("SELECT COUNT(*) FROM angleofattack", Integer.class));
	}
}
