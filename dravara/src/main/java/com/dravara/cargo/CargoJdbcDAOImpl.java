/*
 * JPA-backed implementation of CargoDao. Every method builds a fresh Spring context from
 * AerodynamicsConfiguration, takes its EntityManagerFactory, and opens one EntityManager for a
 * single operation before closing it. The try-with-resources closes the context when the method
 * returns. Writes run inside their own EntityTransaction, while reads run without one and return
 * entities that become detached once the manager closes.
 */
package com.dravara.cargo;

import com.dravara.configuration.AerodynamicsConfiguration;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.annotation.Resource;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;
import javax.sql.DataSource;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

@Repository(value="cargoDao")
@ManagedBean("cargoDao")
@SessionScoped
public class CargoJdbcDAOImpl implements CargoDao{

	 private DataSource dataSource;

	@Resource(name="dataSource")
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	} 
	
	@Override
	public void insert(Cargo cargo)
	{
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {// CONFIGURES BEAN OBJECT FROM CONFIG FILE
		  EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		  EntityManager entityManager = entityManagerFactory.createEntityManager();
		  EntityTransaction entityTransaction = entityManager.getTransaction();
		  // persist runs inside the transaction begun here, and the row is written only when
		  // commit succeeds.
		  entityTransaction.begin();
		  try {
		  entityManager.persist(cargo);
		  entityTransaction.commit();
		  // Closing also runs if persist or commit throws.
		  } finally {
		  entityManager.close();
		  }
		}
	}
	
	@Override
	public List<Cargo> getCargos() {
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {// CONFIGURES BEAN OBJECT FROM CONFIG FILE
	    EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	    EntityManager entityManager = entityManagerFactory.createEntityManager();
	    // JPQL over the Cargo entity with no filter or ordering, so every record is returned in
	    // whatever order the database yields.
	    Query query = entityManager.createQuery("select C from Cargo C ");
	    List<Cargo> cargo = query.getResultList();
	    System.out.println("InDao");
		entityManager.close();
	    return cargo;
		}
	}
	
	@Override
	public Cargo getCargo(int cargoid) {
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {// CONFIGURES BEAN OBJECT FROM CONFIG FILE
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// find returns null when no row has this id, and that null is passed straight to the
		// caller.
		Cargo cargo = entityManager.find(Cargo.class,cargoid);
		entityManager.close();
		return cargo;
		}
	}

	@Override
	public void updateCargo(Cargo cargo) {
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {// CONFIGURES BEAN OBJECT FROM CONFIG FILE
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		System.out.println(cargo.getId());
		// A bulk JPQL update bound by position numbers, so the order of the setParameter calls
		// below does not matter. It rewrites the weight, coordinates, flag and date of the row
		// whose id is ?1. An id with no matching row changes nothing and raises no error, since
		// the returned count is ignored.
		Query query = entityManager.createQuery("update Cargo A set A.weight = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.axissystemflag = ?6 ,A.transactiondate = ?7 where A.id = ?1");
		query.setParameter(2,cargo.getWeight());
		query.setParameter(3,cargo.getXaxis());
		query.setParameter(4,cargo.getYaxis());
		query.setParameter(5,cargo.getZaxis());
		query.setParameter(6,cargo.getAxissystemflag());
		query.setParameter(7, cargo.getTransactiondate());
		query.setParameter(1,cargo.getId());
		query.executeUpdate();
		transaction.commit();
		} finally {
		entityManager.close();
		}
	
		}
	}

	@Override
	public Timestamp generateTransactionDate() {
		 try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {// CONFIGURES BEAN OBJECT FROM CONFIG FILE
		 EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		 EntityManager entityManager = entityManagerFactory.createEntityManager();
		 // max over the "E" records yields a single row. When no "E" record exists that row holds
		 // null, so the method returns null and the controller falls back to the aircraft
		 // initializer start date.
		 Query query = entityManager.createQuery("select max(C.transactiondate) from Cargo C where C.axissystemflag = 'E' ");
		  List<Timestamp>transactiondate = query.getResultList();
		  System.out.println("InDao");
		  Timestamp transdate = null;
		  // The size check only guards against an empty list; a single null value still passes
		  // through as the result.
		  if (transactiondate.size() > 0) {
				 transdate  = transactiondate.get(0);
			    }
		  entityManager.close();
		  return transdate;
		 }
	}
	
	@Override
	public Timestamp generateTransactionDateStability() {
		 try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {// CONFIGURES BEAN OBJECT FROM CONFIG FILE
		 EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		 EntityManager entityManager = entityManagerFactory.createEntityManager();
		 // Same lookup restricted to flag "S" records, with the same null result when none exist.
		 Query query = entityManager.createQuery("select max(C.transactiondate) from Cargo C where C.axissystemflag = 'S' ");
		  List<Timestamp>transactiondate = query.getResultList();
		  System.out.println("InDao");
		  Timestamp transdate = null;
		  if (transactiondate.size() > 0) {
				 transdate  = transactiondate.get(0);
			    }
		  entityManager.close();
		  return transdate;
		 }
	}

}
