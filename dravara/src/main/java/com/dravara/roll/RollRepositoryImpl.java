/*
 * Forwards each RollRepository call unchanged to the RollDAO bean named rollDao, adding no logic
 * of its own; the controller reaches it through the rollRepository qualifier.
 */
package com.dravara.roll;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("rollRepository")
@ManagedBean("rollRepository")
@SessionScoped
public class RollRepositoryImpl implements RollRepository {

    private RollDAO rolldao;
	
	/**
	 * The rollDao qualifier matches the name declared on RollDAOJdbcImpl; until this setter runs,
	 * the field is null and every method below fails.
	 */
	@Autowired
	@Qualifier("rollDao")
	public void setRolldao(RollDAO rolldao) {
		this.rolldao = rolldao;
	}
	@Override
	public void insert(Roll roll) {
		rolldao.insert(roll);
		
	}

	@Override
	public List<Roll> getRolls() {
		return rolldao.getRolls();
	}

	@Override
	public Roll getRoll(int rollid) {
		return rolldao.getRoll(rollid);
	}

	@Override
	public void updateRoll(Roll roll) {
		rolldao.updateRoll(roll);
		
	}
    
    @Override
    public Timestamp generateTransactionDate() {
	return rolldao.generateTransactionDate();
    }
    
    @Override
    public Timestamp generateTransactionDateStability() {
	return rolldao.generateTransactionDateStability();
    }

}
