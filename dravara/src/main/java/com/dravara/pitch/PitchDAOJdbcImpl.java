/*
 * Persists Pitch entities through JPA. Each method builds its own Spring context from
 * AerodynamicsConfiguration, takes the EntityManagerFactory bean from it and opens one
 * EntityManager for that call, closing both before it returns, so calls share no state. Writes run
 * inside an explicit transaction and reads run without one. Any Pitch returned is detached once
 * its manager closes.
 */
package com.dravara.pitch;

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

@Repository("pitchDao")
@ManagedBean("pitchDao")
@SessionScoped
public class PitchDAOJdbcImpl implements PitchDAO {

	@Override
	public void insert(Pitch pitch) {
		// Try-with-resources closes the context when the method exits, including when an exception
		// is thrown.
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		// Persist takes effect inside the active resource-local transaction, and the commit writes
		// the row; the finally block closes the manager whether or not the commit succeeds.
		transaction.begin();
		try {
		entityManager.persist(pitch);
		transaction.commit();
		} finally {
		entityManager.close();
		}

		}
	}

	@Override
	public List<Pitch> getPitchs() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// JPQL over the Pitch entity with no ordering clause, so the list comes back in whatever
		// order the database returns.
		Query query = entityManager
				.createQuery("select A from Pitch A ");
		List<Pitch> pitch = query.getResultList();
		System.out.println("InDao");
		entityManager.close();
		return pitch;
		}
	}

	@Override
	public Pitch getPitch(int pitchid) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// Find looks the row up by primary key and returns null when no row matches.
		Pitch pitch = entityManager.find(Pitch.class, pitchid);
		entityManager.close();
		return pitch;
		}
	}

	@Override
	public void updatePitch(Pitch pitch) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		System.out.println(pitch.getId());
		// A bulk JPQL update by id that writes straight to the database without loading the
		// entity, so every listed field is overwritten from the passed object, including a null
		// flag.
		Query query = entityManager
				.createQuery("update Pitch A set A.pitchval = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.elevatorval = ?6,A.axissystemflag = ?7 ,A.transactiondate = ?8  where A.id = ?1");
		// Positional parameters match by number, not by where they appear in the string, so
		// binding ?1 (the id) last is correct.
		query.setParameter(2, pitch.getPitchval());
		query.setParameter(3, pitch.getXaxis());
		query.setParameter(4, pitch.getYaxis());
		query.setParameter(5, pitch.getZaxis());
		query.setParameter(6, pitch.getElevatorval());
		query.setParameter(7, pitch.getAxissystemflag());
		query.setParameter(8, pitch.getTransactiondate());
		query.setParameter(1, pitch.getId());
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
		EntityManager entityManager = entityManagerFactory
				.createEntityManager();
		
		// Max over the 'E' records yields one row, which holds null when no 'E' pitch exists; the
		// controller then falls back to the aircraft start date.
		Query query = entityManager
				.createQuery("select max(A.transactiondate) from Pitch A where A.axissystemflag = 'E' ");
		@SuppressWarnings("unchecked")
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		Timestamp transdate = null;
		// The size check covers an empty list; in either case transdate stays null when nothing
		// matched.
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
		EntityManager entityManager = entityManagerFactory
				.createEntityManager();
		// Same query as generateTransactionDate but for flag 'S'; neither sequence reads the
		// other's rows.
		Query query = entityManager
				.createQuery("select max(A.transactiondate) from Pitch A where A.axissystemflag = 'S' ");
		@SuppressWarnings("unchecked")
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
