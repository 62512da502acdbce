/*
 * Stores and reads Pressure entities through JPA for the repository layer. Each method opens its
 * own EntityManager, so no persistence context is shared between calls and returned entities are
 * detached. Only insert and updatePressure open a transaction; the reads run without one. The two
 * date queries return the latest transactiondate for axis flag E or S, which PressureController
 * moves forward by ten seconds to stamp a new record.
 */
package com.dravara.pressure;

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
 * The bean name pressureDao is what PressureRepositoryImpl selects with its Qualifier, so renaming
 * one requires renaming the other.
 */
@Repository("pressureDao") // This will make this class eligible for spring component scan and ready for dependency injection

@ManagedBean("pressureDao")
@SessionScoped

public class PressureDAOJdbcImpl implements PressureDAO {

	@Override
	public void insert(Pressure pressure) {

		// Each call builds a new Spring context from AerodynamicsConfiguration to reach the
		// EntityManagerFactory, and the context is closed when the call ends.
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {

		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory
				.createEntityManager();

		EntityTransaction transaction = entityManager.getTransaction();

		// Persist runs inside its own transaction; if commit fails, the exception escapes after
		// the finally block has closed the EntityManager.
		transaction.begin();
		try {

		entityManager.persist(pressure);

		transaction.commit();

		} finally {
		entityManager.close();
		}

		}
	}

	@Override
	public List<Pressure> getPressures() {

		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {

		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory
				.createEntityManager();

		// Selects every Pressure row with no filter or ORDER BY, so list order is whatever the
		// database returns.
		Query query = entityManager.createQuery("select A from Pressure A ");

		List<Pressure> pressure = query
				.getResultList();

		System.out.println("InDao");


		entityManager.close();

		return pressure;

		}
	}

	@Override
	public Pressure getPressure(int pressureid) {

		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {

		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory
				.createEntityManager();

		// find looks up by primary key and returns null when no row has this id; that null is
		// passed straight back to the caller.
		Pressure category = entityManager.find(Pressure.class,
				pressureid);

		entityManager.close();

		return category;

		}
	}

	@Override
	public void updatePressure(Pressure pressure) {

		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {

		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory
				.createEntityManager();

		EntityTransaction transaction = entityManager.getTransaction();

		transaction.begin();
		try {

		System.out.println(pressure.getId());

		// A bulk JPQL update writes all six columns of the row with the given id directly in the
		// database, bypassing the persistence context; an unmatched id updates zero rows without
		// error.
		Query query = entityManager
				.createQuery("update Pressure A set A.pressureval = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.angleofattack = ?6,A.axissystemflag = ?7 ,A.transactiondate = ?8  where A.id = ?1");

		query.setParameter(2, pressure.getPressureval());

		query.setParameter(3, pressure.getXaxis());

		query.setParameter(4, pressure.getYaxis());
		
		query.setParameter(5, pressure.getZaxis());
		
		query.setParameter(6, pressure.getAngleofattack());
		
		query.setParameter(7, pressure.getAxissystemflag());

		query.setParameter(8, pressure.getTransactiondate());

		// Positional parameters are bound by number, so binding ?1 last does not matter; each of
		// ?1 to ?8 must be bound before executeUpdate.
		query.setParameter(1, pressure.getId());

		// JPA requires an active transaction for executeUpdate, which is why the transaction is
		// begun before the query is built.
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

		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory.createEntityManager();

		// An aggregate with no GROUP BY yields exactly one row, so when no E rows exist the list
		// holds a single null and the method returns null.
		Query query = entityManager.createQuery("select max(A.transactiondate) from Pressure A where A.axissystemflag = 'E' ");

		List<Timestamp> transactiondate = query.getResultList();

		System.out.println("InDao");

		Timestamp transdate = null;

		// Guards against an empty list; when a row is present its first element is the maximum, or
		// null.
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

		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory.createEntityManager();

		// Same as the E query but limited to rows flagged S, so the two flags keep separate
		// timelines.
		Query query = entityManager.createQuery("select max(A.transactiondate) from Pressure A where A.axissystemflag = 'S' ");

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
