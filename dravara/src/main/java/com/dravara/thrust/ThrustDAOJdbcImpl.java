/*
 * Stores and reads Thrust entities through JPA. Each method builds a fresh Spring context from
 * AerodynamicsConfiguration, takes its EntityManagerFactory and opens one EntityManager for that
 * single operation. The context is closed by try-with-resources when the method exits. Writes run
 * in a resource-local transaction; reads run without one. The two date methods return the newest
 * transaction date for axis flag 'E' or 'S', or null when there is none.
 */
package com.dravara.thrust;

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

@Repository("thrustDao")
@ManagedBean("thrustDao")
@SessionScoped
public class ThrustDAOJdbcImpl implements ThrustDAO {
	@Override
	public void insert(Thrust thrust) {
		// A new context per call means no EntityManager or transaction is shared between calls;
		// try-with-resources closes the context even if the body throws.
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		// If persist or commit throws, the EntityManager is still closed.
		entityManager.persist(thrust);
		transaction.commit();
		} finally {
		entityManager.close();
		}
		}
	}

	@Override
	public List<Thrust> getThrusts() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// The query has no ORDER BY, so the order of the list is left to the provider.
		Query query = entityManager.createQuery("select A from Thrust A ");
		List<Thrust> thrust = query.getResultList();
		System.out.println("InDao");
		// Closing the EntityManager detaches the returned entities, so later changes to them are
		// not tracked and must go through updateThrust.
		entityManager.close();
		return thrust;
		}
	}

	@Override
	public Thrust getThrust(int thrustid) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// Yields null when no row has this id.
		Thrust thrust=entityManager.find(Thrust.class, thrustid);
		entityManager.close();
		return thrust;
		}
	}

	@Override
	public void updateThrust(Thrust thrust) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		System.out.println(thrust.getId());
		// A bulk JPQL update, not a merge, so only these six columns are written. Parameters bind
		// by their number, so ?1 for the id can be set last.
		Query query = entityManager.createQuery("update Thrust A set A.thrustval = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.axissystemflag = ?6 ,A.transactiondate = ?7  where A.id = ?1");
		query.setParameter(2,thrust.getThrustval());
		query.setParameter(3,thrust.getXaxis());
		query.setParameter(4,thrust.getYaxis());
		query.setParameter(5,thrust.getZaxis());
		query.setParameter(6,thrust.getAxissystemflag());
		query.setParameter(7,thrust.getTransactiondate());
		query.setParameter(1,thrust.getId());
		// executeUpdate needs the transaction begun above; commit makes the change visible to the
		// next call's new EntityManager.
		query.executeUpdate();
		transaction.commit();
		} finally {
		entityManager.close();
		}
		}
	}
	@Override
	public Timestamp generateTransactionDate() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// MAX over no matching rows gives a single null value, so with no 'E' record the method
		// returns null either way; the controller then falls back to the aircraft start date.
		Query query = entityManager.createQuery("select max(A.transactiondate) from Thrust A where A.axissystemflag = 'E' ");
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		Timestamp transdate=null;
		if(transactiondate.size()>0)
		{
			transdate= transactiondate.get(0);
		}
		entityManager.close();
		return transdate;
		}
	}
	@Override
	public Timestamp generateTransactionDateStability() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// Same as above, for flag 'S'.
		Query query = entityManager.createQuery("select max(A.transactiondate) from Thrust A where A.axissystemflag = 'S' ");
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		Timestamp transdate=null;
		if(transactiondate.size()>0)
		{
			transdate= transactiondate.get(0);
		}
		entityManager.close();
		return transdate;
		}
	}
	
	

}
