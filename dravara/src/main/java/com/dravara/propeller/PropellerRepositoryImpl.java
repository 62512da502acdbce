/*
 * Passes each propeller operation straight to the injected PropellerDAO bean named "propellerDao".
 * It adds no checks, caching or transactions of its own, so behaviour on missing ids or empty
 * tables is exactly that of the DAO.
 */
package com.dravara.propeller;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("propellerRepository")
@ManagedBean("propellerRepository")
@SessionScoped
public class PropellerRepositoryImpl implements PropellerRepository{

	/**
	 * Must be injected before any method runs, since each call uses it directly.
	 */
	private PropellerDAO propellerdao;
	
	@Autowired
	@Qualifier("propellerDao")
	public void setPropellerdao(PropellerDAO propellerdao) {
		this.propellerdao = propellerdao;
	}




	@Override
	public void insert(Propeller propeller) {
		propellerdao.insert(propeller);
		
	}

	
	@Override
	public List<Propeller> getPropellers() {
		return propellerdao.getPropellers();
	}


	@Override
	public Propeller getPropeller(int propellerid) {
		return propellerdao.getPropeller(propellerid);
	}

	
	@Override
	public void updatePropeller(Propeller propeller) {
		propellerdao.updatePropeller(propeller);
		
	}




	/**
	 * Returns the latest "E" date, or null when there is none.
	 */
	@Override
	public Timestamp generateTransactionDate() {
		return propellerdao.generateTransactionDate();
	}

	@Override
	public Timestamp generateTransactionDateStability() {
		return propellerdao.generateTransactionDateStability();
	}

}
