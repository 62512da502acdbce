/*
 * Passes each repository call straight to the DAO bean named "centreofgravityDao". It adds no
 * logic, caching or transaction handling of its own, so results, nulls and exceptions from the DAO
 * reach the controller unchanged.
 */
package com.dravara.centreofgravity;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@ManagedBean("centreofgravityRepository")
@SessionScoped
public class CentreOfGravityRepositoryImpl implements CentreOfGravityRepository {
	
	/**
	 * Set by Spring through the setter below. Every method dereferences this field, so calling one
	 * before injection throws NullPointerException.
	 */
	private CentreOfGravityDAO centreofgravitydao;

	@Autowired
	@Qualifier("centreofgravityDao")
	public void setCentreofgravitydao(CentreOfGravityDAO centreofgravitydao) {
		this.centreofgravitydao = centreofgravitydao;
	}

	public void insert(CentreOfGravity centreofgravity) {

		centreofgravitydao.insert(centreofgravity);
	}

	public List<CentreOfGravity>getCentreOfGravitys() {
		return centreofgravitydao.getCentreOfGravitys();
	}

	public CentreOfGravity getCentreOfGravity(int centreofgravityid)
	{
	   return centreofgravitydao.getCentreOfGravity(centreofgravityid);
	}
	
	public void updateCentreOfGravity(CentreOfGravity centreofgravity)
   {
	   centreofgravitydao.updateCentreOfGravity(centreofgravity);
   }

	public Timestamp generateTransactionDate()
	{
		return centreofgravitydao.generateTransactionDate();
	   
	}
	public Timestamp generateTransactionDateStability()
	{
		return centreofgravitydao.generateTransactionDateStability();
	   
	}
	
	
}
