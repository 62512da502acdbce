package com.dravara.eod;

import com.dravara.configuration.AerodynamicsConfiguration;

import java.util.Date;
import java.util.Map;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;
import javax.persistence.StoredProcedureQuery;
import javax.sql.DataSource;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * Registered as both a Spring repository and a JSF managed bean under the same name, "eodDao", so
 * either container can look it up by that name.
 */
@Repository("eodDao")
@ManagedBean("eodDao")
@SessionScoped
public class EodDAOJdbcImpl implements EodDAO {

	/**
	 * Read only by insertEODSchedule. The query methods get their connections from the
	 * EntityManagerFactory instead.
	 */
	private DataSource dataSource;
	
	/**
	 * Writes one AircraftPositionAnalytics row per earth-to-body transform of the given day. The
	 * row is keyed by earthtobodytransformid, with stabilitytobodytransformid set to 0, and its
	 * reference values come from the centre-of-gravity component.
	 */
	public void updateEarthToCentreOfGravity(Date eoddate){
		
		// Each call builds its own Spring context from AerodynamicsConfiguration to reach the
		// EntityManagerFactory. So every call starts from a fresh context rather than from any
		// injected state.
		ApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		
		EntityManagerFactory entityManagerFactory = context.getBean(EntityManagerFactory.class);
		// The entity manager is local to this call, and the transaction below belongs to it.
		EntityManager entityManager =  entityManagerFactory.createEntityManager();
		EntityTransaction entityTransaction = entityManager.getTransaction();
		
		
		// The insert runs inside this transaction. If the update throws, nothing is committed.
		entityTransaction.begin();
		
		// Averages the axis values of all body components per earth-to-body transform
		Query cogQuery = entityManager.createQuery(
								"INSERT INTO AircraftPositionAnalytics "
									+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
									+ "\t\t\t\tfinalxratioval, "
									+ "\t\t\t\t finalyratioval, "
									+ "\t\t\t\t finalzratioval, "
									+ "\t\t\t\t finalstabilitycoefficient, "
									+ "\t\t\t\t aircraftstabilitygradient, "
									+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
									+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,eb.id,0, "
								+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
								+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
								+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
								
								+ "(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
													+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
										+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
											
										 
								+ "((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
										+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
										
								
								
								
								+ " '',0,?1,cog.xaxis,cog.yaxis,cog.zaxis ,'CENTREOFGRAVITY',?2,cog.id"
								+ " FROM EarthToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"
								+ " where b.id = eb.bodyaxissystemid and "
								+ " eb.transactiondate = ?4 and "
								+ " b.transactiondate = ? 5 and"
								+ " b.fuelid = f.id and"
								+ " b.propellerid = p.id and"
								+ " b.pressureid = pr.id and"
								+ " b.angleofattackid = a.id and"
								+ " b.dragid = d.id and"
								+ " b.engineid = e.id and"
								+ " b.thrustid = t.id and"
								+ " b.cargoid = c.id and"
								+ " b.regressionid = reg.id and"
								+ " b.centreofgravityid = cog.id and "
								+ " cog.transactiondate = ?3 GROUP BY eb.id, "
								
								+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
								+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
								+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
								
								+ "(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
													+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
										+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
											
										 
								+ "((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
										+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
								+ " cog.xaxis,cog.yaxis,cog.zaxis ,'CENTREOFGRAVITY',cog.id ");
		
		// The positional parameters do not follow text order. ?1 fills timeoffailure and is always
		// null here. ?2 stamps lastprocessupdatedtransdatetime. ?3 filters the centre-of-gravity
		// rows, ?4 the transforms, and ?5 the body axis systems.
		cogQuery.setParameter(1, null);
		// The same end-of-day date is bound to ?2 through ?5. Only transforms, body axis systems
		// and centre-of-gravity rows dated that day join together. If any of them is missing for
		// the date, the insert adds no rows.
		cogQuery.setParameter(2, eoddate);
		cogQuery.setParameter(3, eoddate);
		cogQuery.setParameter(4, eoddate);
		cogQuery.setParameter(5, eoddate);
		
		// Each final*ratioval is the mean of the ten components on one axis. For example, x values
		// summing to 50 give 5. The coefficient is the mean of the three averaged terms in the
		// select, and the gradient is that coefficient divided by 100.
		cogQuery.executeUpdate();
		
		// The commit is reached only if executeUpdate returned normally.
		entityTransaction.commit();
		
		// This close is reached only on the success path.
		entityManager.close();
		
		
	}
	
/**
 * Same shape as updateEarthToCentreOfGravity, but it reads StabilityToBodyTransform. The row is
 * keyed by stabilitytobodytransformid, with earthtobodytransformid set to 0. The reference values
 * come from the angle-of-attack component, and the row is tagged 'ANGLEOFATTACK'.
 */
public void updateStabilityToAngleOfAttack(Date eoddate){
		
		ApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		
		EntityManagerFactory entityManagerFactory = context.getBean(EntityManagerFactory.class);
		EntityManager entityManager =  entityManagerFactory.createEntityManager();
		EntityTransaction entityTransaction = entityManager.getTransaction();
		
		
		entityTransaction.begin();
		
		// The coefficient here averages the x, y and z axis means. For example, x=5, y=3, z=1
		// gives (5+3+1)/3 = 3, and the gradient is 3/100 = 0.03. The GROUP BY repeats every
		// non-key selected expression, so any change to one select term must be copied there as
		// well.
		Query aoatQuery = entityManager.createQuery(
								"INSERT INTO AircraftPositionAnalytics "
									+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
									+ "\t\t\t\tfinalxratioval, "
									+ "\t\t\t\t finalyratioval, "
									+ "\t\t\t\t finalzratioval, "
									+ "\t\t\t\t finalstabilitycoefficient, "
									+ "\t\t\t\t aircraftstabilitygradient, "
									+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
									+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, "
								+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
								+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
								+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
								
								+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
													+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
										+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
											
										 
								+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
										+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
										
								
								
								
								+ " '',0,?1,a.xaxis,a.yaxis,a.zaxis ,'ANGLEOFATTACK',?2 ,a.id"
								+ " FROM StabilityToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"
								+ " where b.id = eb.bodyaxissystemid and "
								+ " eb.transactiondate = ?4 and "
								+ " b.transactiondate = ? 5 and"
								+ " b.fuelid = f.id and"
								+ " b.propellerid = p.id and"
								+ " b.pressureid = pr.id and"
								+ " b.angleofattackid = a.id and"
								+ " b.dragid = d.id and"
								+ " b.engineid = e.id and"
								+ " b.thrustid = t.id and"
								+ " b.cargoid = c.id and"
								+ " b.regressionid = reg.id and"
								+ " b.centreofgravityid = cog.id and "
								+ " a.transactiondate = ?3 GROUP BY eb.id, "
								
								+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
								+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
								+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
								
								+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
													+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
										+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
											
										 
								+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
										+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
								+ " a.xaxis,a.yaxis,a.zaxis ,'ANGLEOFATTACK',a.id ");
		
		// ?1 is null for timeoffailure. ?2 is the process timestamp. ?3 filters angle-of-attack
		// rows, ?4 filters stability transforms, and ?5 filters body axis systems.
		aoatQuery.setParameter(1, null);
		aoatQuery.setParameter(2, eoddate);
		aoatQuery.setParameter(3, eoddate);
		aoatQuery.setParameter(4, eoddate);
		aoatQuery.setParameter(5, eoddate);
		
		aoatQuery.executeUpdate();
		
		entityTransaction.commit();
		
		entityManager.close();
		
			
	}


/**
 * Earth-to-body variant of the angle-of-attack insert. The row is keyed by earthtobodytransformid,
 * and the day filter is applied to the AngleOfAttack rows rather than CentreOfGravity.
 */
public void updateEarthToAngleOfAttack(Date eoddate){
	
	ApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
	
	EntityManagerFactory entityManagerFactory = context.getBean(EntityManagerFactory.class);
	EntityManager entityManager =  entityManagerFactory.createEntityManager();
	EntityTransaction entityTransaction = entityManager.getTransaction();
	
	
	entityTransaction.begin();
	
	// The select terms and the GROUP BY terms must stay identical, because each grouped expression
	// is also selected.
	Query aoatQuery = entityManager.createQuery(
							"INSERT INTO AircraftPositionAnalytics "
								+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
								+ "\t\t\t\tfinalxratioval, "
								+ "\t\t\t\t finalyratioval, "
								+ "\t\t\t\t finalzratioval, "
								+ "\t\t\t\t finalstabilitycoefficient, "
								+ "\t\t\t\t aircraftstabilitygradient, "
								+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
								+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,eb.id,0, "
							+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
							+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
							+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
							
							+ "(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
												+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
										
									 
							+ "((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
									+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
								+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
									
							
							
							
							+ " '',0,?1,a.xaxis,a.yaxis,a.zaxis ,'ANGLEOFATTACK',?2,a.id"
							+ " FROM EarthToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"
							+ " where b.id = eb.bodyaxissystemid and "
							+ " eb.transactiondate = ?4 and "
							+ " b.transactiondate = ? 5 and"
							+ " b.fuelid = f.id and"
							+ " b.propellerid = p.id and"
							+ " b.pressureid = pr.id and"
							+ " b.angleofattackid = a.id and"
							+ " b.dragid = d.id and"
							+ " b.engineid = e.id and"
							+ " b.thrustid = t.id and"
							+ " b.cargoid = c.id and"
							+ " b.regressionid = reg.id and"
							+ " b.centreofgravityid = cog.id and "
							+ " a.transactiondate = ?3 GROUP BY eb.id, "
							
							+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
							+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
							+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
							
							+ "(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
												+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
										
									 
							+ "((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
									+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
								+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
							+ " a.xaxis,a.yaxis,a.zaxis ,'ANGLEOFATTACK',a.id ");
	
	// The binding order matches the other inserts. All four dates carry the same end-of-day value.
	aoatQuery.setParameter(1, null);
	aoatQuery.setParameter(2, eoddate);
	aoatQuery.setParameter(3, eoddate);
	aoatQuery.setParameter(4, eoddate);
	aoatQuery.setParameter(5, eoddate);
	
	aoatQuery.executeUpdate();
	
	entityTransaction.commit();
	
	entityManager.close();
	
		
}

/**
 * Writes the schedule entries through a JDBC batch helper using the injected DataSource, not
 * through JPA. Keys in the map are matched to the helper's named parameters.
 */
public void insertEODSchedule(Map<String, Object> eodschedulemap) {
	
	// A new helper is created on each call, so it never holds state between schedules.
	EODScheduleBatchInsert eodschedulebatchinsert = new EODScheduleBatchInsert(this.dataSource);
	
	// Runs under whatever transaction handling the helper and DataSource provide, outside the JPA
	// transactions used elsewhere in this class.
	eodschedulebatchinsert.updateByNamedParam(eodschedulemap);

	
	
}

// Empties the axis system and transform tables through their stored procedures
public void truncateTmps(){
	
	// As in the insert methods, a private context supplies the factory for this call.
	ApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
	
	EntityManagerFactory entityManagerFactory = context.getBean(EntityManagerFactory.class);
	EntityManager entityManager =  entityManagerFactory.createEntityManager();
	EntityTransaction entityTransaction = entityManager.getTransaction();
	
	
	entityTransaction.begin();
	
	// The procedures run in this order, body axis system first and the transform temp tables last.
	// All of them run inside the single transaction begun above.
	StoredProcedureQuery storeProcbodyaxissystem = entityManager.createStoredProcedureQuery("TRUNCATEBODYAXISSYSTEM");
	storeProcbodyaxissystem.execute();
	storeProcbodyaxissystem.executeUpdate();
	
	StoredProcedureQuery storeProcearthaxissystem = entityManager.createStoredProcedureQuery("TRUNCATEEARTHAXISSYSTEM");
	storeProcearthaxissystem.execute();
	storeProcearthaxissystem.executeUpdate();
	
	StoredProcedureQuery storeProcstabilityaxissystem = entityManager.createStoredProcedureQuery("TRUNCATESTABILITYAXISSYSTEM");
	storeProcstabilityaxissystem.execute();
	storeProcstabilityaxissystem.executeUpdate();
	
	StoredProcedureQuery storeProcearthb = entityManager.createStoredProcedureQuery("TRUNCATEEARTHTOBODYTRANSFORM");
	storeProcearthb.execute();
	storeProcearthb.executeUpdate();
	
	StoredProcedureQuery storeProcearthbtmp = entityManager.createStoredProcedureQuery("TRUNCATEEARTHTOBODYTRANSFORMTMP");
	storeProcearthbtmp.execute();
	storeProcearthbtmp.executeUpdate();
	
	StoredProcedureQuery storeProcstabilityb = entityManager.createStoredProcedureQuery("TRUNCATESTABILITYTOBODYTRANSFORM");
	storeProcstabilityb.execute();
	storeProcstabilityb.executeUpdate();
	
	StoredProcedureQuery storeProcstabilitybtmp = entityManager.createStoredProcedureQuery("TRUNCATESTABILITYTOBODYTRANSFORMTMP");
	storeProcstabilitybtmp.execute();
	storeProcstabilitybtmp.executeUpdate();
	
	
	
	
	// The commit is reached only if every procedure call returned normally.
	entityTransaction.commit();
	
	entityManager.close();
	
	
}

}
