/*
 * Forwards each angle-of-attack repository call unchanged to the DAO bean. It adds no logic,
 * caching or transaction handling of its own, since the DAO opens and closes its persistence
 * resources on every call.
 */
package com.dravara.angleofattack;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@ManagedBean("angleofattackRepository")
@SessionScoped
public class AngleOfAttackRepositoryImpl implements AngleOfAttackRepository
{
     private AngleOfAttackDAO angleofattackDao;
    
	@Autowired
	@Qualifier(value = "angleofattackDao")
	public void setAngleofattackDao(AngleOfAttackDAO angleofattackDao) {
		this.angleofattackDao = angleofattackDao;
	}
    public void insert(AngleOfAttack angleofattack)
	{
		angleofattackDao.insert(angleofattack);
	}

	public List<AngleOfAttack> getAngleOfAttacks()
	{
		return angleofattackDao.getAngleOfAttacks();
	}

	public AngleOfAttack getAngleOfAttack(int angleofattackid)
	{
		return angleofattackDao.getAngleOfAttack( angleofattackid);
	}

	public void updateAngleOfAttack(AngleOfAttack angleofattack)
	{
		angleofattackDao.updateAngleOfAttack(angleofattack);
	}
    
      public Timestamp generateTransactionDate()
      {
		return angleofattackDao.generateTransactionDate();
      }
	public void insertAngleOfAttack(AngleOfAttack angleofattack)
	{
		angleofattackDao.insertAngleOfAttack( angleofattack);
	}
      public Timestamp generateTransactionDateStability()
      {
		return angleofattackDao.generateTransactionDateStability();
      }
	
}
