/*
 * JPA implementation of StallDAO. Each method builds a new AnnotationConfigApplicationContext from
 * AerodynamicsConfiguration, gets its EntityManagerFactory and opens one EntityManager for a
 * single operation. Contexts and managers are not shared between calls, so no state persists
 * across them. Insert and update run inside an explicit resource-local transaction, while reads do
 * not. The two date queries return the latest transaction date for axis flag "E" or "S", and
 * StallController builds new dates from them.
 */
package com.dravara.stall;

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

@Repository("stallDao")
@ManagedBean("stallDao")
@SessionScoped
public class StallDAOJdbcImpl implements StallDAO 
{

	/**
	 * Persists in its own transaction. If commit throws, the manager is still closed.
	 */
	@Override
	public void insert(Stall stall) 
	{
		// The try-with-resources closes the context when the method ends, including when persist
		// or commit throws.
		try (AnnotationConfigApplicationContext applicationContext = 
			      new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
			    EntityManagerFactory entityManagerFactory = 
			      applicationContext.getBean(EntityManagerFactory.class);
			    EntityManager entityManager = 
			      entityManagerFactory.createEntityManager();
			    EntityTransaction entityTransaction = entityManager.getTransaction();
			    // The transaction is begun before persist because a resource-local manager writes
			    // nothing until commit.
			    entityTransaction.begin();
			    try {
			    entityManager.persist(stall);
			    entityTransaction.commit();
			    } finally {
			    entityManager.close();
			    }
		
		}
	}

	/**
	 * JPQL over the entity name Stall, with no filter or order. The manager is closed before
	 * returning, so the listed entities come back detached.
	 */
	@Override
	public List<Stall> getStalls() 
	{
		try (AnnotationConfigApplicationContext applicationContext = 
				new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
			    EntityManagerFactory entityManagerFactory = 
			      applicationContext.getBean(EntityManagerFactory.class);
			    EntityManager entityManager = 
			      entityManagerFactory.createEntityManager();
				    Query query = entityManager.createQuery("select A from Stall A ");
				    List<Stall> stall=query.getResultList();
				    System.out.println("InDao");
				    entityManager.close();
		return stall;
		}
	}

	/**
	 * Returns null when no row has this id. The result is detached once the manager closes.
	 */
	@Override
	public Stall getStall(int stallid)
	{
		try (AnnotationConfigApplicationContext applicationContext = 
				new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
			    EntityManagerFactory entityManagerFactory = 
			      applicationContext.getBean(EntityManagerFactory.class);
			    EntityManager entityManager = 
			      entityManagerFactory.createEntityManager();
				    Stall stall=entityManager.find(Stall.class, stallid);
				    entityManager.close();
		return stall;
		}
	}

	/**
	 * A bulk JPQL update that overwrites every listed column of the row whose id equals ?1. It
	 * bypasses the persistence context, so no entity is loaded. Parameters are bound by position
	 * number, so the order of the setParameter calls does not matter. An id matching no row
	 * updates 0 rows and raises no error.
	 */
	@Override
	public void updateStall(Stall stall) 
	{
		try (AnnotationConfigApplicationContext applicationContext = 
				new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
				EntityManagerFactory entityManagerFactory = 
			      applicationContext.getBean(EntityManagerFactory.class);
				EntityManager entityManager = 
			      entityManagerFactory.createEntityManager();
				EntityTransaction entityTransaction = entityManager.getTransaction();
				entityTransaction.begin();
				try {
				System.out.println(stall.getId());
				Query query =
				    entityManager.createQuery("update Stall A set " +
				                              "A.stallval = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.axissystemflag = ?6 ,A.transactiondate = ?7 " +
				                                " where A.id = ?1");
				    query.setParameter(2,stall.getStallval());
				    query.setParameter(3,stall.getXaxis());
				    query.setParameter(4,stall.getYaxis());
				    query.setParameter(5,stall.getZaxis());
				    query.setParameter(6,stall.getAxissystemflag());
				    query.setParameter(7,stall.getTransactiondate());
				    query.setParameter(1,stall.getId());
				    query.executeUpdate();
				    entityTransaction.commit();
				    } finally {
				    entityManager.close();
				    }
				
		
		
		}
	}
	
	/**
	 * MAX without GROUP BY yields exactly one result row, so size() > 0 holds even with no "E"
	 * rows. In that case the element itself is null, which is the null StallController checks for.
	 */
	@Override
	public Timestamp generateTransactionDate() 
	{
		try (AnnotationConfigApplicationContext applicationContext = 
				new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = 
			      applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = 
			      entityManagerFactory.createEntityManager();
		Query query = entityManager.createQuery("select max(A.transactiondate) from Stall A where A.axissystemflag = 'E' ");
		List<Timestamp> transactiondate =query.getResultList();
		System.out.println("InDao");
		Timestamp transdate = null;
		    if(transactiondate.size()>0){
		    	transdate=transactiondate.get(0);}
		    entityManager.close();
		return transdate;
		}
	}

	/**
	 * Same as generateTransactionDate but over rows flagged "S". When no "S" row exists, the
	 * single MAX result is null.
	 */
	@Override
	public Timestamp generateTransactionDateStability() 
	{
		try (AnnotationConfigApplicationContext applicationContext = 
				new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = 
			      applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = 
			      entityManagerFactory.createEntityManager();
		Query query = entityManager.createQuery("select max(A.transactiondate) from Stall A where A.axissystemflag = 'S' ");
		List<Timestamp> transactiondate =query.getResultList();
		System.out.println("InDao");
		Timestamp transdate = null;
		if(transactiondate.size()>0){transdate=transactiondate.get(0);}
		entityManager.close();
		return transdate;
		}
	}
}
