package com.dravara.eod;

import com.dravara.configuration.AerodynamicsConfiguration;

import java.util.Date;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * Registered as "eodDao" for Spring and as a session-scoped managed bean. The class holds no
 * fields, so every method builds its own context, entity manager and transaction, and calls do not
 * depend on one another.
 */
@Repository("eodDao")
@ManagedBean("eodDao")
@SessionScoped
public class EodDAOJdbcImpl implements EodDAO {
	

	/**
	 * This method updates AircraftPositionAnalytics with mapped properties based
	 * on earth to propeller transform data.
	 */
	@Override
	public void updateEarthToPropeller(Date eoddate) {
	
		
		// A new annotation context is started from AerodynamicsConfiguration on each call, and the
		// EntityManagerFactory is taken from it. The entity manager created from it is used only
		// within this call.
		ApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory factory = context.getBean(EntityManagerFactory.class);
		EntityManager entityManager = factory.createEntityManager();	
		EntityTransaction beginTransaction= entityManager.getTransaction();
		beginTransaction.begin();
		
		
		// Builds one AircraftPositionAnalytics row per matched earth-to-body transform, taking the
		// propeller as the source. The id column is set to 0, and stabilitytobodytransformid is
		// set to 0 to show the row came from the earth side. Each final ratio is the mean of the
		// ten component values on one axis. The stability coefficient is the mean of the three
		// axis ratios, and the gradient is that coefficient divided by 100. For example, x
		// components summing to 50, y to 80 and z to 20 give ratios 5, 8 and 2, a coefficient of 5
		// and a gradient of 0.05. Integer columns would truncate these divisions. The GROUP BY
		// repeats every non-parameter select expression, so join rows that produce identical
		// values collapse into one insert. Failure code and id are set to '' and 0. The final x, y
		// and z values are copied from the propeller, and it is also recorded as the last updating
		// process.
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) " 
		+ "SELECT "
				+ "0,eb.id,0, " 
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " '',0"
				+ ",?1,"
				+ "p.xaxis,p.yaxis,p.zaxis "
				+ ",'PROPELLER',?2,p.id "
		+ "FROM "
				+ "EarthToBodyTransform eb ,BodyAxisSystem b , "
				+ "Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
		+ "where b.id = eb.bodyaxissystemid and "
				+ " eb.transactiondate = ?4 "
				+ "and  b.transactiondate = ? 5 "
				+ "and b.fuelid = f.id "
				+ "and b.propellerid = p.id "
				+ "and b.pressureid = pr.id "
				+ "and b.angleofattackid = a.id "
				+ "and b.dragid = d.id "
				+ "and b.engineid = e.id "
				+ "and b.thrustid = t.id "
				+ "and b.cargoid = c.id "
				+ "and b.regressionid = reg.id "
				+ "and b.centreofgravityid = cog.id "
				+ "and  p.transactiondate = ?3 "
		+ "GROUP BY "
				+ "eb.id, "
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " p.xaxis,p.yaxis,p.zaxis "
				+ ",'PROPELLER',p.id ");
		

		// ?1 fills timeoffailure, so rows written here never carry a failure time.
		query.setParameter(1, null);
		// ?2 stamps lastprocessupdatedtransdatetime. ?3, ?4 and ?5 restrict the propeller, the
		// transform and the body axis system to the same end-of-day date. All four must stay bound
		// to eoddate, or rows from different days would be combined.
		query.setParameter(2, eoddate);
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		// If no rows match the date, nothing is inserted and the commit below still runs. Calling
		// this method twice for one date inserts the same rows twice, because the query does not
		// check for existing entries.
		query.executeUpdate();
		
		// Commit has to come before close, so the inserted rows are kept when the entity manager
		// is released.
		beginTransaction.commit();
		entityManager.close();
		
		

		
}
	
	/**
	 * This method updates AircraftPositionAnalytics with mapped properties based
	 * on stability to thrust transform data.
	 */
	
	@Override
	public void updateStabilityToThrust(Date eoddate) {
		
		
		ApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory factory = context.getBean(EntityManagerFactory.class);
		EntityManager entityManager = factory.createEntityManager();	
		EntityTransaction beginTransaction= entityManager.getTransaction();
		beginTransaction.begin();
		
		
		// Same shape as updateEarthToPropeller, with two differences. The source table is
		// StabilityToBodyTransform, so its id fills stabilitytobodytransformid and
		// earthtobodytransformid is 0. The thrust component, not the propeller, supplies the final
		// x, y and z values, the 'THRUST' code and lasttransactionid. Only the thrust date is
		// matched against ?3. The averaged ratios, coefficient and gradient use the same
		// ten-component formulas.
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) " 
		+ "SELECT "
				+ "0,0,eb.id, " 
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " '',0"// failure transaction code and id
				+ ",?1,"// time of failure
				+ "t.xaxis,t.yaxis,t.zaxis "
				+ ",'THRUST',?2 "
				+ ",t.id "
		+ "FROM "
				+ "StabilityToBodyTransform eb ,BodyAxisSystem b , "
				+ "Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
		+ "where b.id = eb.bodyaxissystemid and "
				+ " eb.transactiondate = ?4 "
				+ "and  b.transactiondate = ? 5 "
				+ "and b.fuelid = f.id "
				+ "and b.propellerid = p.id "
				+ "and b.pressureid = pr.id "
				+ "and b.angleofattackid = a.id "
				+ "and b.dragid = d.id "
				+ "and b.engineid = e.id "
				+ "and b.thrustid = t.id "
				+ "and b.cargoid = c.id "
				+ "and b.regressionid = reg.id "
				+ "and b.centreofgravityid = cog.id "
				+ "and  t.transactiondate = ?3 "
		+ "GROUP BY "
				+ "eb.id, "
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " t.xaxis,t.yaxis,t.zaxis "
				+ ",'THRUST',t.id ");
		

		// Same parameter mapping as the other methods: ?1 leaves timeoffailure null, ?2 is the
		// update timestamp, and ?3 to ?5 pin every joined date to eoddate.
		query.setParameter(1, null);
		query.setParameter(2, eoddate);
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		query.executeUpdate();
		
		beginTransaction.commit();
		entityManager.close();
	}


	
	/**
	 * This method updates AircraftPositionAnalytics with mapped properties based
	 * on earth to thrust transform data.
	 */
	@Override
	public void updateEarthToThrust(Date eoddate) {
		ApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory factory = context.getBean(EntityManagerFactory.class);
		EntityManager entityManager = factory.createEntityManager();	
		EntityTransaction beginTransaction= entityManager.getTransaction();
		beginTransaction.begin();
		
		
		// Reads EarthToBodyTransform like the propeller variant, so eb.id goes into
		// earthtobodytransformid and the stability id is 0. Thrust supplies the final values, the
		// process code and lasttransactionid. Running both earth variants for one date produces
		// two rows per transform, one coded 'PROPELLER' and one 'THRUST'.
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) " 
		+ "SELECT "
				+ "0,eb.id,0, " 
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " '',0"// failure transaction code and id
				+ ",?1,"// time of failure
				+ "t.xaxis,t.yaxis,t.zaxis "
				+ ",'THRUST',?2,t.id "
		+ "FROM "
				+ "EarthToBodyTransform eb ,BodyAxisSystem b , "
				+ "Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
		+ "where b.id = eb.bodyaxissystemid and "
				+ " eb.transactiondate = ?4 "
				+ "and  b.transactiondate = ? 5 "
				+ "and b.fuelid = f.id "
				+ "and b.propellerid = p.id "
				+ "and b.pressureid = pr.id "
				+ "and b.angleofattackid = a.id "
				+ "and b.dragid = d.id "
				+ "and b.engineid = e.id "
				+ "and b.thrustid = t.id "
				+ "and b.cargoid = c.id "
				+ "and b.regressionid = reg.id "
				+ "and b.centreofgravityid = cog.id "
				+ "and  t.transactiondate = ?3 "
		+ "GROUP BY "
				+ "eb.id, "
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " t.xaxis,t.yaxis,t.zaxis "
				+ ",'THRUST',t.id ");
		

		// ?1 leaves timeoffailure null; ?2 to ?5 all take eoddate so the stamp and every joined
		// date agree.
		query.setParameter(1, null);
		query.setParameter(2, eoddate);
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		query.executeUpdate();
		
		beginTransaction.commit();
		entityManager.close();
		
	

		
}
}
