/*
 * Persists, lists, loads and updates Roll entities through JPA, and reports the latest transaction
 * date for each axis system flag so the controller can space new rolls 10 seconds apart. Every
 * method builds its own Spring context from AerodynamicsConfiguration, takes its
 * EntityManagerFactory bean and opens a fresh EntityManager, so calls share no state and the
 * entities returned are detached once that manager closes.
 */
package com.dravara.roll;

import com.dravara.configuration.AerodynamicsConfiguration;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

@Repository("rollDao")
@ManagedBean("rollDao")
@SessionScoped
public class RollDAOJdbcImpl implements RollDAO {
	
	@Override
	public void insert(Roll roll) {
		// Try-with-resources closes this per-call context when the method body ends, including
		// when an exception escapes.
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		// Writes run inside a resource-local transaction because the persisted row is only flushed
		// on commit.
		transaction.begin();
		try {
		
		//Persist roll data to the Database
		entityManager.persist(roll);
		transaction.commit();
		} finally {
		// Closing in finally releases the EntityManager even when persist or commit throws.
		entityManager.close();
		}
		}
	}

	@Override
	public List<Roll> getRolls() {
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();

		// Query
		Query query = entityManager.createQuery("select A from Roll A ");

		// Return List of rolls
		List<Roll> roll = query.getResultList();
		System.out.println("InDao");
		entityManager.close();
		return roll;
		}
	}

	@Override
	public Roll getRoll(int rollid) {
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// find returns null when no Roll has this id, and that null is passed back to the caller
		// as is.
		Roll roll=entityManager.find(Roll.class, rollid);
		entityManager.close();
		return roll;
		}
	}

	@Override
	public void updateRoll(Roll roll) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		System.out.println(roll.getId());
		// Update roll attributes in roll table
		Query query=entityManager.createQuery("update Roll A set A.rollval = ?2," +
				"  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ," +
				"A.aileronval = ?6,A.axissystemflag = ?7 ,A.transactiondate = ?8 " +
				" where A.id = ?1");
		query.setParameter(2, roll.getRollval());
		query.setParameter(3, roll.getXaxis());
		query.setParameter(4, roll.getYaxis());
		query.setParameter(5, roll.getZaxis());
		query.setParameter(6, roll.getAileronval());
		query.setParameter(7, roll.getAxissystemflag());
		query.setParameter(8, roll.getTransactiondate());
		query.setParameter(1, roll.getId());
		query.executeUpdate();
		transaction.commit();
		} finally {
		entityManager.close();
		}
	
		}
	}

	@Override
	public Timestamp generateTransactionDate() {
		
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();

		// Query
		Query query = entityManager.createQuery("select max(A.transactiondate) from Roll A  where A.axissystemflag = 'E' ");

		// Latest transaction date of rolls with axis system flag 'E'
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		Timestamp transdate = null;
		// The size check only guards the list, so transdate can still be null. If the latest 'E'
		// date is T, the controller stores the next 'E' roll at T plus 10 seconds.
		if (transactiondate.size() > 0) {
			transdate = transactiondate.get(0);
		}
		entityManager.close();
		return transdate;
		
		
		
		}
	}
	
	@Override
	public Timestamp generateTransactionDateStability() {
		
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();

		// Query
		Query query = entityManager.createQuery("select max(A.transactiondate) from Roll A  where A.axissystemflag = 'S' ");

		// Latest transaction date of rolls with axis system flag 'S'
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		Timestamp transdate = null;
		if (transactiondate.size() > 0) {
			transdate = transactiondate.get(0);
		}
		entityManager.close();
		return transdate;
		
		

		}
	}
	
}
