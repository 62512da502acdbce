/*
 * Declares the angle-of-attack operations the controller calls, matching the DAO except for the
 * aircraft initializer date, which the controller takes from its own repository.
 */
package com.dravara.angleofattack;

import java.sql.Timestamp;
import java.util.List;

 public interface AngleOfAttackRepository
{
	public void insert(AngleOfAttack angleofattack);
	public List<AngleOfAttack> getAngleOfAttacks();
	public AngleOfAttack getAngleOfAttack(int angleofattackid);
	public void updateAngleOfAttack(AngleOfAttack angleofattack);
    public Timestamp generateTransactionDate();
    public Timestamp generateTransactionDateStability();
    public void insertAngleOfAttack(AngleOfAttack angleofattack);
	
}
