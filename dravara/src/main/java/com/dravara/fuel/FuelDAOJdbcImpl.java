/*
 * Stores and reads Fuel rows through JPA for FuelRepositoryImpl, which reaches this class under
 * the bean name fuelDao. The class keeps no fields: each method builds its own Spring context from
 * AerodynamicsConfiguration, takes the EntityManagerFactory from it, opens one EntityManager, does
 * one operation and closes it, so no persistence context or entity is shared between calls. The
 * insert and update run inside a transaction, and the reads run without one. The two max-date
 * queries feed FuelController.insert, which adds ten seconds to the date it gets back.
 */
package com.dravara.fuel;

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

/**
 * The Class FuelDAOJdbcImpl.
 */
@Repository(value="fuelDao")
@ManagedBean("fuelDao")
@SessionScoped
public class FuelDAOJdbcImpl implements FuelDAO{

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelDAO#insert(com.dravara.fuel.Fuel)
	 */
	@Override
	public void insert(Fuel fuel) {
		
		// The try-with-resources closes this context, and the beans it created, when the method
		// leaves, including when it throws.
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		// The inner finally closes the EntityManager whether persist and commit succeed or throw,
		// before the outer try closes the context.
		try {
		// persist only makes fuel managed, and the row is written when commit flushes the
		// transaction.
		entityManager.persist(fuel);
		
		transaction.commit();
		} finally {
		entityManager.close();
		}
		
		}
	}

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelDAO#getFuels()
	 */
	@Override
	public List<Fuel> getFuels() {
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		Query query = entityManager.createQuery("select A from Fuel A ");
		
		// Returns every Fuel, unfiltered and unordered, and an empty table gives an empty list.
		// The entities are detached once the manager is closed below.
		List<Fuel> fuel = query.getResultList();
		System.out.println("InDao");
		
		entityManager.close();
		return fuel;
		
		
		}
	}

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelDAO#getFuel(int)
	 */
	@Override
	public Fuel getFuel(int fuelid) 
	{
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);  
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// find looks the row up by primary key and returns null when no row has this id, so
		// callers get null instead of an exception.
		Fuel fuel = entityManager.find(Fuel.class, fuelid);
		entityManager.close();
		return fuel;
		
		}
	}

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelDAO#updateFuel(com.dravara.fuel.Fuel)
	 */
	@Override
	public void updateFuel(Fuel fuel) 
	{
		
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);  
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		System.out.println(fuel.getId());
		 // A bulk JPQL update writes six columns of the row whose id matches, so fuel does not
		 // need to be managed by this EntityManager. executeUpdate needs the transaction begun
		 // above to be active.
		 Query query = entityManager.createQuery("update Fuel A set A.fuelval = ?2, " + 
				 										" A.xaxis = ?3," + 
				 										"A.yaxis = ?4," +
				 										"A.zaxis = ?5 ," +
				 										 "A.axissystemflag = ?6 ," +
				 										 "A.transactiondate = ?7 " +
				 										"where A.id = ?1");
		
		 // Parameters bind by their number, not by call order, so binding the id as ?1 last still
		 // matches the where clause.
		 query.setParameter(2, fuel.getFuelval());
		 query.setParameter(3, fuel.getXaxis());
		 query.setParameter(4, fuel.getYaxis());
		 query.setParameter(5, fuel.getZaxis());
		 query.setParameter(6, fuel.getAxissystemflag());
		 query.setParameter(7, fuel.getTransactiondate());
		 query.setParameter(1, fuel.getId());
		 query.executeUpdate();
		 transaction.commit();
		 } finally {
		 entityManager.close();	
		 }
	
			
		}
	}

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelDAO#generateTransactionDate()
	 */
	@Override
	public Timestamp generateTransactionDate() 
	{
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// max over the rows flagged 'E' gives a single result row, and when no such row has a date
		// that value is null.
		Query query = entityManager.createQuery("select max(A.transactiondate) from Fuel A where A.axissystemflag = 'E' ");
		
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		Timestamp transdate=null;
		// The size check also covers an empty list, which leaves transdate null. On a null return
		// the controller falls back to the aircraft initializer start date.
		if (transactiondate.size() > 0) {
			 transdate = transactiondate.get(0);
		}
		
		entityManager.close();
		return transdate;
		}
	}

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelDAO#generateTransactionDateStability()
	 */
	@Override
	public Timestamp generateTransactionDateStability() 
	{
		
		
			
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory
				.createEntityManager();
		// This is the same query as the 'E' one, but over rows flagged 'S', which FuelController
		// uses in its stability branch.
		Query query = entityManager
				.createQuery("select max(A.transactiondate) from Fuel A where A.axissystemflag = 'S' ");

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
