/*
 * Stores and reads angle-of-attack rows with JPA and also answers the aircraft initializer date
 * lookup. Each method builds a Spring application context from the configuration class, takes its
 * EntityManagerFactory and opens one entity manager, then closes both before returning. As a
 * result, no persistence context or transaction survives between calls, and returned entities are
 * detached. Writes run in a resource-local transaction begun and committed inside the method. The
 * three date methods take max aggregates over transactiondate, which feed the controller's
 * 10-second spacing.
 */
package com.dravara.angleofattack;

import com.dravara.aircraftinitialzer.AircraftInitializerRepository;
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

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * The "aircraftinitializerRepository" qualifier lets this class also satisfy the controller's
 * AircraftInitializerRepository dependency, alongside its "angleofattackDao" role.
 */
@Repository("angleofattackDao")
@ManagedBean("angleofattackDao")
@SessionScoped
@Qualifier("aircraftinitializerRepository")
public class AngleOfAttackJdbcDAOImpl implements AngleOfAttackDAO, AircraftInitializerRepository 
{

	private DataSource dataSource;	
	@Resource(name="dataSource")
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

    public void insert(AngleOfAttack angleofattack)
	{

        // Every call builds a new Spring application context from the configuration class and gets
        // its EntityManagerFactory. Each method closes its context when it returns or throws.
        try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		

		EntityManagerFactory  entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		
		// If persist or commit throws, the finally block still closes the entity manager.
		entityManager.persist(angleofattack);
        
       
		transaction.commit();
			
			} finally {
			entityManager.close();
			}
		

        }
	}
        
        public List<AngleOfAttack> getAngleOfAttacks()
	{
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		

		EntityManagerFactory  entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// This query is JPQL over the entity, not a table. No ordering is given, so row order is
		// left to the database.
		Query query = entityManager.createQuery("select A from AngleOfAttack A ");
		
		List<AngleOfAttack> angleofattack = query.getResultList();
		System.out.println("InDao");
	
		entityManager.close();
		return angleofattack;
		}
	}
        public AngleOfAttack getAngleOfAttack(int angleofattackid)
	{
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		
		EntityManagerFactory  entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// find returns null when no row has this id, and that null passes straight back to the
		// caller.
		AngleOfAttack angleofattack = entityManager.find(AngleOfAttack.class, angleofattackid);
		entityManager.close();
		return angleofattack;
		}
	}
        public void updateAngleOfAttack(AngleOfAttack angleofattack)
	{
	
	   try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		

		EntityManagerFactory  entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		System.out.println(angleofattack.getId());
		// This bulk update writes to the database by id and bypasses the persistence context,
		// which fits the detached instance the caller holds. Parameters match by number, so the id
		// bound last still fills ?1. Zero matched rows raises no error, because the count
		// executeUpdate returns is ignored.
		Query query = entityManager.createQuery("update AngleOfAttack A set A.angleofattackval = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.axissystemflag = ?6 ,A.transactiondate = ?7 where A.id = ?1");
		query.setParameter(2, angleofattack.getAngleofattackval());
        query.setParameter(3, angleofattack.getXaxis());
		query.setParameter(4, angleofattack.getYaxis());
          query.setParameter(5, angleofattack.getZaxis());
		query.setParameter(6, angleofattack.getAxissystemflag());
		query.setParameter(7,angleofattack.getTransactiondate());
        query.setParameter(1,angleofattack.getId());
		query.executeUpdate();
		transaction.commit();
		} finally {
		entityManager.close();
		}
	   }
	}
    
	
    
       public Timestamp generateTransactionDate()
	{
		Timestamp transdate = null;
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory  entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// An aggregate without GROUP BY yields one row, whose value is null when no "E" row
		// exists, so the size check passes and null is still returned.
		Query query = entityManager.createQuery("select max(A.transactiondate) from AngleOfAttack A where A.axissystemflag = 'E' ");
		
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		if(transactiondate.size()>0)
		{
			transdate = transactiondate.get(0);		
		}
		
		entityManager.close();
		return transdate;
		}
	}
	public void insertAngleOfAttack(AngleOfAttack angleofattack)
	{
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {

		EntityManagerFactory  entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		System.out.println(angleofattack.getId());
		Query query = entityManager.createQuery("insert into AngleOfAttack (id,angleofattckval,xaxis,yxaxis,zaxis,axissystemflag,transactiondate) values(0,?1,?2,?3,?4,?5,ADDTIME(max(transactiondate),'10')) ");
		query.setParameter(1, angleofattack.getAngleofattackval());
		query.setParameter(2, angleofattack.getXaxis());
		query.setParameter(3, angleofattack.getYaxis());
        query.setParameter(4, angleofattack.getZaxis());
		query.setParameter(5, angleofattack.getAxissystemflag());
		query.executeUpdate();
		transaction.commit();
		} finally {
		entityManager.close();
		}
		}
	}
	
	
	public Timestamp getAircraftInitializerStartDate()
	{
		Timestamp transdate = null;
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory  entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// Takes the latest transactiondate across all aircraft initializer rows; the controller
		// uses it as the base when an axis system has no rows yet.
		Query query = entityManager.createQuery("select max(A.transactiondate) from AircraftInitializer A ");
		
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		if(transactiondate.size()>0)
		{
			transdate = transactiondate.get(0);		
		}
		
		entityManager.close();
		return transdate;
		}
	}
	
	 public Timestamp generateTransactionDateStability()
	{
		Timestamp transdate = null;
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory  entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// Runs the same aggregate as generateTransactionDate, filtered to flag "S", so the two
		// axis systems keep independent 10-second date chains.
		Query query = entityManager.createQuery("select max(A.transactiondate) from AngleOfAttack A where A.axissystemflag = 'S' ");
		
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		if(transactiondate.size()>0)
		{
			transdate = transactiondate.get(0);		
		}
		
		entityManager.close();
		return transdate;
		}
	}	
	
}
