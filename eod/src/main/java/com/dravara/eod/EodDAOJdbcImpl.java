/*
 * Runs an end-of-day batch as a series of INSERT ... SELECT statements, each in its own JPA
 * transaction. Factor rows dated on the given day and flagged 'E', 'B' or 'S' are combined into
 * EarthAxisSystem, BodyAxisSystem and StabilityAxisSystem rows. Those rows feed
 * EarthToBodyTransform and StabilityToBodyTransform, which in turn feed AircraftPositionAnalytics
 * rows stamped with a process code and the day. The class has no fields, so data passes between
 * methods only through these tables, and each method sees only what earlier calls have committed.
 * For a day's data to flow through, the axis methods must run before the transform methods, and
 * the transforms before the analytics methods that read them.
 */
package com.dravara.eod;

import com.dravara.configuration.AerodynamicsConfiguration;

import java.util.Date;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * Registers the class with Spring as eodDao, and the other two annotations use the same name and
 * mark it session scoped. The class has no fields, so the scope carries no data from one call to
 * the next.
 */
@Repository("eodDao")
@ManagedBean("eodDao")
@SessionScoped
public class EodDAOJdbcImpl implements EodDAO {

    
    /**
     * Writes one EarthAxisSystem row for each combination of fifteen factor rows, one per table,
     * where every row has flag 'E' and a transactiondate equal to eoddate. The FROM list has no
     * join conditions, so the combinations form a cross product. For example, 2 qualifying Fuel
     * rows and exactly 1 row in each other table give 2 inserted rows. If any table has no row for
     * the day, nothing is inserted and the empty transaction still commits.
     */
    @Override
    public void updateEarthAxisSystem(Date eoddate) { 
        
        // A new Spring context is built from AerodynamicsConfiguration on every call, and only its
        // EntityManagerFactory is used; the context is closed when the call ends. Every method in
        // this class follows the same begin, execute, commit and close sequence.
        try (AnnotationConfigApplicationContext applicationContext  = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) { 
        // Looking the factory up by type needs exactly one EntityManagerFactory bean in
        // AerodynamicsConfiguration. With none or several, getBean throws before any transaction
        // begins.
        EntityManagerFactory emf    =     applicationContext.getBean(EntityManagerFactory.class);
        // A new manager is created for each call, so methods and repeated calls never share a
        // persistence context.
        EntityManager em            =     emf.createEntityManager();
        EntityTransaction tx        =     em.getTransaction();
        // The transaction must be active before executeUpdate, because JPA rejects a bulk update
        // that runs outside a transaction.
        tx.begin();
        // This inner try makes sure the manager is closed on every path. If a step fails before
        // commit, the begun transaction is left uncommitted when the manager closes.
        try {
        // The select list maps aliases to the inserted columns in order: a fuelid, b cargoid, c
        // engineid, d pressureid, e propellerid, f thrustid, g regressionid, h dragid, i yawid, j
        // rollid, k pitchid, l centreofgravityid, m angleofattackid, st stallid, lf liftid. The id
        // column gets the literal 0. Adding a factor means changing the column list, select list,
        // flag filter, date filter and group by together.
        String queryString = "INSERT INTO EarthAxisSystem  (id,"
                + "fuelid,cargoid,engineid,pressureid,propellerid,thrustid,regressionid, "
                + "dragid,yawid,rollid,pitchid,centreofgravityid,angleofattackid,stallid,liftid) "
                + " SELECT 0,a.id,b.id,c.id,d.id,e.id,f.id,g.id,h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id from Fuel a,"
                + "Cargo b,Engine c,Pressure d,Propeller e,Thrust f,Regression g,Drag h,Yaw i,Roll j,Pitch k,CentreOfGravity l,"
                + "AngleOfAttack m,Stall st,Lift lf where "
                + "a.axissystemflag = 'E' and "
                + " b.axissystemflag ='E' and "
                + " st.axissystemflag ='E' and "
                + " lf.axissystemflag ='E' and "
                + "c.axissystemflag ='E' and "
                + "d.axissystemflag ='E' and "
                + "e.axissystemflag ='E' and "
                + "f.axissystemflag ='E' and "
                + "g.axissystemflag ='E' and "
                + "h.axissystemflag ='E' and "
                + "i.axissystemflag ='E' and "
                + "j.axissystemflag ='E' and "
                + "k.axissystemflag ='E' and "
                + "l.axissystemflag ='E' and "
                + "m.axissystemflag ='E' and "
                + "a.transactiondate = ?1 and "
                + "b.transactiondate = ?2 and "
                + "c.transactiondate = ?3 and "
                + "d.transactiondate = ?4 and "
                + "e.transactiondate = ?5 and "
                + "f.transactiondate = ?6 and "
                + "g.transactiondate = ?7 and "
                + "h.transactiondate = ?8 and "
                + "i.transactiondate = ?9 and "
                + "j.transactiondate = ?10 and "
                + "k.transactiondate = ?11 and "
                + "l.transactiondate = ?12 and "
                + "m.transactiondate = ?13 and "
                + "st.transactiondate = ?14 and "
                + "lf.transactiondate = ?15  "
                + "group by a.id,b.id,c.id,d.id,e.id,f.id,g.id, h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id ";
        // The text holds fifteen numbered placeholders, ?1 to ?15, one for each table's
        // transactiondate. All of them must be bound before executeUpdate runs.
        Query query = em.createQuery(queryString);
        // Every placeholder gets the same eoddate, so all fifteen factor rows must fall on one
        // day. A null eoddate matches no row, because an SQL comparison with null is never true.
        query.setParameter(1, eoddate);     
        query.setParameter(2, eoddate);
        query.setParameter(3, eoddate);
        query.setParameter(4, eoddate);  
        query.setParameter(5, eoddate);
        query.setParameter(6, eoddate);
        query.setParameter(7, eoddate); 
        query.setParameter(8, eoddate);     
        query.setParameter(9, eoddate);
        query.setParameter(10, eoddate);
        query.setParameter(11, eoddate);  
        query.setParameter(12, eoddate);
        query.setParameter(13, eoddate);
        query.setParameter(14, eoddate) ;
        query.setParameter(15, eoddate); 
 
        // The insert runs inside the transaction begun above. If this call throws, the commit below
        // is skipped and the finally block still closes the manager.
        query.executeUpdate();
        // Committing makes the new EarthAxisSystem rows visible to updateEarthToBodyAxisTransform,
        // which opens its own manager and transaction.
        tx.commit(); 
        } finally {
        // The manager is closed here even when the insert or the commit throws. The exception then
        // still reaches the caller once the context has closed.
        em.close();
        }
 
        }
    }
    
        /**
         * Uses the same statement shape as updateEarthAxisSystem, but targets BodyAxisSystem and
         * selects factor rows flagged 'B'. The roll, pitch, yaw, lift, stall and drag analytics
         * all join back to these rows through a transform's bodyaxissystemid.
         */
        @Override
    public void updateBodyAxisSystem(Date eoddate) { 
        
        try (AnnotationConfigApplicationContext applicationContext  = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) { 
        EntityManagerFactory emf    =     applicationContext.getBean(EntityManagerFactory.class);
        EntityManager em            =     emf.createEntityManager();
        EntityTransaction tx        =     em.getTransaction();
        tx.begin();
        try {
        // Only the target table and the flag letter differ from the earth statement. For example,
        // 1 qualifying Roll row and 3 Pitch rows, with single rows in every other table, give 3
        // body rows.
        String queryString = "INSERT INTO BodyAxisSystem  (id,"
                + "fuelid,cargoid,engineid,pressureid,propellerid,thrustid,regressionid, "
                + "dragid,yawid,rollid,pitchid,centreofgravityid,angleofattackid,stallid,liftid) "
                + " SELECT 0,a.id,b.id,c.id,d.id,e.id,f.id,g.id,h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id from Fuel a,"
                + "Cargo b,Engine c,Pressure d,Propeller e,Thrust f,Regression g,Drag h,Yaw i,Roll j,Pitch k,CentreOfGravity l,"
                + "AngleOfAttack m,Stall st,Lift lf where "
                + "a.axissystemflag = 'B' and "
                + " b.axissystemflag ='B' and "
                + " st.axissystemflag ='B' and "
                + " lf.axissystemflag ='B' and "
                + "c.axissystemflag ='B' and "
                + "d.axissystemflag ='B' and "
                + "e.axissystemflag ='B' and "
                + "f.axissystemflag ='B' and "
                + "g.axissystemflag ='B' and "
                + "h.axissystemflag ='B' and "
                + "i.axissystemflag ='B' and "
                + "j.axissystemflag ='B' and "
                + "k.axissystemflag ='B' and "
                + "l.axissystemflag ='B' and "
                + "m.axissystemflag ='B' and "
                + "a.transactiondate = ?1 and "
                + "b.transactiondate = ?2 and "
                + "c.transactiondate = ?3 and "
                + "d.transactiondate = ?4 and "
                + "e.transactiondate = ?5 and "
                + "f.transactiondate = ?6 and "
                + "g.transactiondate = ?7 and "
                + "h.transactiondate = ?8 and "
                + "i.transactiondate = ?9 and "
                + "j.transactiondate = ?10 and "
                + "k.transactiondate = ?11 and "
                + "l.transactiondate = ?12 and "
                + "m.transactiondate = ?13 and "
                + "st.transactiondate = ?14 and "
                + "lf.transactiondate = ?15  "
                + "group by a.id,b.id,c.id,d.id,e.id,f.id,g.id, h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id ";
        // There are fifteen placeholders again, and each is bound to eoddate below.
        Query query = em.createQuery(queryString);
        query.setParameter(1, eoddate);     
        query.setParameter(2, eoddate);
        query.setParameter(3, eoddate);
        query.setParameter(4, eoddate);  
        query.setParameter(5, eoddate);
        query.setParameter(6, eoddate);
        query.setParameter(7, eoddate); 
        query.setParameter(8, eoddate);     
        query.setParameter(9, eoddate);
        query.setParameter(10, eoddate);
        query.setParameter(11, eoddate);  
        query.setParameter(12, eoddate);
        query.setParameter(13, eoddate);
        query.setParameter(14, eoddate) ;
        query.setParameter(15, eoddate); 
 
        // The row count returned here is discarded, so the caller cannot tell a day with no 'B'
        // rows from a day that produced rows.
        query.executeUpdate();
        // This method commits on its own. A failure here does not undo an earth insert that an
        // earlier call already committed.
        tx.commit(); 
        } finally {
        em.close();
        }
 
        }
    }
    
        /**
         * Builds StabilityAxisSystem rows from factor rows flagged 'S' and dated eoddate, using
         * the same fifteen-way cross product and grouping. updateStabilityToBodyAxisTransform
         * reads these rows through their angleofattackid, liftid and stallid.
         */
        @Override
    public void updateStabilityAxisSystem(Date eoddate) { 
        
        try (AnnotationConfigApplicationContext applicationContext  = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) { 
        EntityManagerFactory emf    =     applicationContext.getBean(EntityManagerFactory.class);
        EntityManager em            =     emf.createEntityManager();
        EntityTransaction tx        =     em.getTransaction();
        tx.begin();
        try {
        // The column-to-alias order matches the earth statement. So s.angleofattackid, s.liftid
        // and s.stallid hold the ids of aliases m, st and lf.
        String queryString = "INSERT INTO StabilityAxisSystem  (id,"
                + "fuelid,cargoid,engineid,pressureid,propellerid,thrustid,regressionid, "
                + "dragid,yawid,rollid,pitchid,centreofgravityid,angleofattackid,stallid,liftid) "
                + " SELECT 0,a.id,b.id,c.id,d.id,e.id,f.id,g.id,h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id from Fuel a,"
                + "Cargo b,Engine c,Pressure d,Propeller e,Thrust f,Regression g,Drag h,Yaw i,Roll j,Pitch k,CentreOfGravity l,"
                + "AngleOfAttack m,Stall st,Lift lf where "
                + "a.axissystemflag = 'S' and "
                + " b.axissystemflag ='S' and "
                + " st.axissystemflag ='S' and "
                + " lf.axissystemflag ='S' and "
                + "c.axissystemflag ='S' and "
                + "d.axissystemflag ='S' and "
                + "e.axissystemflag ='S' and "
                + "f.axissystemflag ='S' and "
                + "g.axissystemflag ='S' and "
                + "h.axissystemflag ='S' and "
                + "i.axissystemflag ='S' and "
                + "j.axissystemflag ='S' and "
                + "k.axissystemflag ='S' and "
                + "l.axissystemflag ='S' and "
                + "m.axissystemflag ='S' and "
                + "a.transactiondate = ?1 and "
                + "b.transactiondate = ?2 and "
                + "c.transactiondate = ?3 and "
                + "d.transactiondate = ?4 and "
                + "e.transactiondate = ?5 and "
                + "f.transactiondate = ?6 and "
                + "g.transactiondate = ?7 and "
                + "h.transactiondate = ?8 and "
                + "i.transactiondate = ?9 and "
                + "j.transactiondate = ?10 and "
                + "k.transactiondate = ?11 and "
                + "l.transactiondate = ?12 and "
                + "m.transactiondate = ?13 and "
                + "st.transactiondate = ?14 and "
                + "lf.transactiondate = ?15  "
                + "group by a.id,b.id,c.id,d.id,e.id,f.id,g.id, h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id ";
        Query query = em.createQuery(queryString);
        // The order of these calls does not matter, because each number names its own placeholder.
        query.setParameter(1, eoddate);     
        query.setParameter(2, eoddate);
        query.setParameter(3, eoddate);
        query.setParameter(4, eoddate);  
        query.setParameter(5, eoddate);
        query.setParameter(6, eoddate);
        query.setParameter(7, eoddate); 
        query.setParameter(8, eoddate);     
        query.setParameter(9, eoddate);
        query.setParameter(10, eoddate);
        query.setParameter(11, eoddate);  
        query.setParameter(12, eoddate);
        query.setParameter(13, eoddate);
        query.setParameter(14, eoddate) ;
        query.setParameter(15, eoddate); 
 
        // If no 'S' rows exist for the day, the update writes zero rows and the commit still
        // succeeds.
        query.executeUpdate();
        tx.commit(); 
        } finally {
        // The manager is closed before the try-with-resources closes the context it came from.
        em.close(); 
        }
        }
    }

    /**
     * Fills EarthToBodyTransformTmp in two passes and then aggregates it into
     * EarthToBodyTransform, all in one transaction, so the third statement sees the temporary rows
     * written by the first two. Pass one reads Roll, Yaw and Pitch through the body row's ids, and
     * pass two reads them through the earth row's ids. In each pass the other axis table has no
     * join condition, so each qualifying row pairs with every row of that table.
     */
    @Override
    public void updateEarthToBodyAxisTransform(Date eoddate) {
        
        try (AnnotationConfigApplicationContext applicationContext  = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) { 
        EntityManagerFactory emf    =     applicationContext.getBean(EntityManagerFactory.class);
        EntityManager em            =     emf.createEntityManager();
        EntityTransaction tx        =     em.getTransaction();
        tx.begin();
        try {
        // Each ratio is the mean of the roll, yaw and pitch values on that axis. For example, roll
        // x 3, yaw x 6 and pitch x 9 give (3+6+9)/3 = 6. The date filters apply to the Roll, Yaw
        // and Pitch rows, not to the axis rows. bodyaxissystemid is written before
        // earthaxissystemid, matching b.id then a.id.
        String queryString = "INSERT INTO EarthToBodyTransformTmp (id,bodyaxissystemid,earthaxissystemid,"
                + "xaxisratioval,yaxisratioval,zaxisratioval ) "
                + " SELECT 0,b.id,a.id,((r.xaxis+y.xaxis+p.xaxis)/3) "
                + ",((r.yaxis+y.yaxis+p.yaxis)/3),((r.zaxis+y.zaxis+p.zaxis)/3) "
                + " FROM EarthAxisSystem a,BodyAxisSystem b,Pitch p,Roll r,Yaw y "
                + " WHERE  b.rollid = r.id and "
                + " b.yawid = y.id and "
                + " b.pitchid = p.id and "
                + " y.transactiondate = ?1 and "
                + " r.transactiondate = ?2 and "
                + " p.transactiondate = ?3 "
                + " GROUP BY a.id,b.id "
                + ",((r.xaxis+y.xaxis+p.xaxis)/3) "
                + ",((r.yaxis+y.yaxis+p.yaxis)/3),((r.zaxis+y.zaxis+p.zaxis)/3) ";
        // This query is created now but bound and executed later, and all three queries share this
        // manager and transaction.
        Query query1 = em.createQuery(queryString);
         
        // The select is the same as in pass one, except that the joins use a.rollid, a.yawid and
        // a.pitchid. The ratios therefore come from the earth row's factors, and b is paired
        // without restriction.
        queryString = "INSERT INTO EarthToBodyTransformTmp (id,bodyaxissystemid,earthaxissystemid,"
                + "xaxisratioval,yaxisratioval,zaxisratioval ) "
                + " SELECT 0,b.id,a.id,((r.xaxis+y.xaxis+p.xaxis)/3) "
                + ",((r.yaxis+y.yaxis+p.yaxis)/3),((r.zaxis+y.zaxis+p.zaxis)/3) "
                + " FROM EarthAxisSystem a,BodyAxisSystem b,Pitch p,Roll r,Yaw y  "
                + " WHERE a.rollid = r.id  and "
                + " a.yawid = y.id and  "
                + " a.pitchid = p.id and "
                + " y.transactiondate = ?1 and "
                + " r.transactiondate = ?2 and "
                + " p.transactiondate = ?3 "
                + " GROUP BY a.id,b.id "
                + ",((r.xaxis+y.xaxis+p.xaxis)/3) "
                + ",((r.yaxis+y.yaxis+p.yaxis)/3),((r.zaxis+y.zaxis+p.zaxis)/3)";
        // queryString is reused, so each createQuery call must run before the variable is
        // reassigned. Each query object keeps the text it was given.
        Query query2 = em.createQuery(queryString); 
        
        // Averages the body-based and earth-based rows of the temporary table into the final transform
        queryString = "INSERT INTO EarthToBodyTransform (id,bodyaxissystemid,earthaxissystemid,"
                + "xaxisratioval,yaxisratioval,zaxisratioval ) "
                + " SELECT 0,bodyaxissystemid,earthaxissystemid,sum(xaxisratioval)/2 "
                + ",sum(yaxisratioval)/2,sum(zaxisratioval)/2 "
                + "FROM EarthToBodyTransformTmp GROUP BY bodyaxissystemid,earthaxissystemid ";
        // Reads EarthToBodyTransformTmp with no date filter, one row for each body and earth pair.
        // The pair's sum is halved, which gives the mean of its two passes. For example, x ratios
        // of 6 and 8 give 14/2 = 7.
        Query query3 = em.createQuery(queryString); 
        
        
         
        // Binding happens only now, after all three queries exist. ?1 filters Yaw, ?2 filters Roll
        // and ?3 filters Pitch, each against eoddate.
        query1.setParameter(1, eoddate);     
        query1.setParameter(2, eoddate);
        query1.setParameter(3, eoddate);
        // Pass one must execute before query3, because query3 sums whatever
        // EarthToBodyTransformTmp holds when it runs.
        query1.executeUpdate();
        
        query2.setParameter(1, eoddate);     
        query2.setParameter(2, eoddate);
        query2.setParameter(3, eoddate);
        // Pass two likewise runs before the aggregate. If either pass matches nothing, query3
        // still runs over the rows that do exist.
        query2.executeUpdate();
        
        // query3 has no placeholders, so nothing is bound to it. A pair that appears in only one
        // pass ends up with half its value: an x ratio of 6 alone becomes 6/2 = 3.
        query3.executeUpdate(); 

        // One commit covers both temporary inserts and the final insert. If any of them fails
        // before this line, none of their rows is committed.
        tx.commit(); 
        } finally {
        em.close(); 
        }
        
        }
    }
    
    /**
     * Adds AircraftPositionAnalytics rows coded 'ROLL', one per EarthToBodyTransform row and
     * distinct set of computed values. Each transform row joins to its BodyAxisSystem row, and
     * through that row's ids to ten factors: Fuel, Propeller, Pressure, AngleOfAttack, Drag,
     * Engine, Thrust, Cargo, Regression and CentreOfGravity. It also joins to the body's Roll row.
     * No source row is filtered by date; eoddate is only stamped into
     * lastprocessupdatedtransdatetime.
     */
    @Override
    public void updateBodyAxisToRoll(Date eoddate) {
        
        try (AnnotationConfigApplicationContext applicationContext  = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) { 
        EntityManagerFactory emf    =     applicationContext.getBean(EntityManagerFactory.class);
        EntityManager em            =     emf.createEntityManager();
        EntityTransaction tx        =     em.getTransaction();
        tx.begin();
        try {
        // Each final ratio is the mean of the ten factor values on its axis.
        // finalstabilitycoefficient is the mean of the three ratios, and aircraftstabilitygradient
        // is that coefficient divided by 100. For example, x values summing to 2000, y to 3000 and
        // z to 4000 give ratios 200, 300 and 400, a coefficient of 300 and a gradient of 3.
        // stabilitytobodytransformid and failuretransactionid are 0, the failure code is empty,
        // and finalxval, finalyval and finalzval copy the Roll row.
        String queryString = "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
                + "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
                + "finalxratioval, \t\t\t\t"
                + " finalyratioval, \t\t\t\t"
                + " finalzratioval, \t\t\t\t"
                + " finalstabilitycoefficient, \t\t\t\t"
                + " aircraftstabilitygradient, \t\t\t\t"
                + " failuretransactioncode,failuretransactionid,"
                + "timeoffailure, \t\t\t\t"
                + " finalxval,finalyval,finalzval,"
                + "lastprocessupdatedtranscode,"
                + "lastprocessupdatedtransdatetime ) "
                + "SELECT 0,eb.id,0, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
                + " '',0,?1,"
                + "r.xaxis,r.yaxis,r.zaxis ,'ROLL',?2 "
                + "FROM EarthToBodyTransform eb ,BodyAxisSystem b , "
                + "Roll r,Fuel f,Propeller p,Pressure pr,AngleOfAttack a,"
                + "Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,"
                + "CentreOfGravity cog "
                + "where b.id = eb.bodyaxissystemid and "
                + "b.rollid = r.id and "
                + "b.fuelid = f.id and "
                + "b.propellerid = p.id and "
                + "b.pressureid = pr.id and "
                + "b.angleofattackid = a.id and "
                + "b.dragid = d.id and "
                + "b.engineid = e.id and "
                + "b.thrustid = t.id and "
                + "b.cargoid = c.id and "
                + "b.regressionid = reg.id and "
                + "b.centreofgravityid = cog.id "
                + "GROUP BY eb.id, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
                + "r.xaxis,r.yaxis,r.zaxis ,'ROLL' ";
        // The GROUP BY repeats every computed select expression word for word, along with eb.id,
        // the Roll values and the 'ROLL' literal. If a formula is edited in only one place, the
        // select list names an expression that is not grouped.
        Query query = em.createQuery(queryString);
        // ?1 fills timeoffailure and is bound to null, so new rows carry no failure time.
        query.setParameter(1, null);     
        // ?2 writes eoddate into lastprocessupdatedtransdatetime and plays no part in choosing
        // rows.
        query.setParameter(2, eoddate); 
        
        // Source rows are not limited by day, so each call inserts rows for every transform row
        // present at the time, including rows from earlier days.
        query.executeUpdate();  
        tx.commit(); 
        } finally {
        // The manager closes whether or not the insert or commit succeeded.
        em.close(); 
        }
        }
    }
    
        /**
         * Performs the same computation as the roll method, but joins Pitch through b.pitchid,
         * copies its values into finalxval, finalyval and finalzval, and writes the code 'PITCH'.
         * Running roll, pitch and yaw for one day gives three rows per transform row. These rows
         * differ only in the copied values and the code.
         */
        @Override
    public void updateBodyAxisToPitch(Date eoddate) {
        
        try (AnnotationConfigApplicationContext applicationContext  = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) { 
        EntityManagerFactory emf    =     applicationContext.getBean(EntityManagerFactory.class);
        EntityManager em            =     emf.createEntityManager();
        EntityTransaction tx        =     em.getTransaction();
        tx.begin();
        try {
        // Pitch is aliased pt because p already names Propeller in the ten-factor sums. Aliasing
        // Pitch as p would change which table the averages read.
        String queryString = "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
                + "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
                + "finalxratioval, \t\t\t\t"
                + " finalyratioval, \t\t\t\t"
                + " finalzratioval, \t\t\t\t"
                + " finalstabilitycoefficient, \t\t\t\t"
                + " aircraftstabilitygradient, \t\t\t\t"
                + " failuretransactioncode,failuretransactionid,"
                + "timeoffailure, \t\t\t\t"
                + " finalxval,finalyval,finalzval,"
                + "lastprocessupdatedtranscode,"
                + "lastprocessupdatedtransdatetime ) "
                + "SELECT 0,eb.id,0, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
                + " '',0,?1,"
                + "pt.xaxis,pt.yaxis,pt.zaxis ,'PITCH',?2 "
                + "FROM EarthToBodyTransform eb ,BodyAxisSystem b , "
                + "Pitch pt,Fuel f,Propeller p,Pressure pr,AngleOfAttack a,"
                + "Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,"
                + "CentreOfGravity cog "
                + "where b.id = eb.bodyaxissystemid and "
                + "b.pitchid = pt.id and "
                + "b.fuelid = f.id and "
                + "b.propellerid = p.id and "
                + "b.pressureid = pr.id and "
                + "b.angleofattackid = a.id and "
                + "b.dragid = d.id and "
                + "b.engineid = e.id and "
                + "b.thrustid = t.id and "
                + "b.cargoid = c.id and "
                + "b.regressionid = reg.id and "
                + "b.centreofgravityid = cog.id "
                + "GROUP BY eb.id, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
                + "pt.xaxis,pt.yaxis,pt.zaxis ,'PITCH' ";
        Query query = em.createQuery(queryString);
        // These are the same bindings as the roll method: null goes to timeoffailure and eoddate
        // goes to the update stamp.
        query.setParameter(1, null);     
        query.setParameter(2, eoddate); 
        
        query.executeUpdate();  
        tx.commit(); 
        } finally {
        // Closing the manager here ends its transaction scope before the context closes.
        em.close();  
        }
        }
    }
    
       /**
        * This Yaw variant joins Yaw through b.yawid, copies its axis values and writes the code
        * 'YAW'. For a given transform row, its ten-factor averages equal those of the roll and
        * pitch rows.
        */
       @Override
    public void updateBodyAxisToYaw(Date eoddate) {
        
        try (AnnotationConfigApplicationContext applicationContext  = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) { 
        EntityManagerFactory emf    =     applicationContext.getBean(EntityManagerFactory.class);
        EntityManager em            =     emf.createEntityManager();
        EntityTransaction tx        =     em.getTransaction();
        tx.begin();
        try {
        // Apart from the Yaw join and the 'YAW' literal in both the select and the group by, this
        // text must stay in step with the roll and pitch statements whenever the formulas change.
        String queryString = "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
                + "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
                + "finalxratioval, \t\t\t\t"
                + " finalyratioval, \t\t\t\t"
                + " finalzratioval, \t\t\t\t"
                + " finalstabilitycoefficient, \t\t\t\t"
                + " aircraftstabilitygradient, \t\t\t\t"
                + " failuretransactioncode,failuretransactionid,"
                + "timeoffailure, \t\t\t\t"
                + " finalxval,finalyval,finalzval,"
                + "lastprocessupdatedtranscode,"
                + "lastprocessupdatedtransdatetime ) "
                + "SELECT 0,eb.id,0, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
                + " '',0,?1,"
                + "y.xaxis,y.yaxis,y.zaxis ,'YAW',?2 "
                + "FROM EarthToBodyTransform eb ,BodyAxisSystem b , "
                + "Yaw y,Fuel f,Propeller p,Pressure pr,AngleOfAttack a,"
                + "Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,"
                + "CentreOfGravity cog "
                + "where b.id = eb.bodyaxissystemid and "
                + "b.yawid = y.id and "
                + "b.fuelid = f.id and "
                + "b.propellerid = p.id and "
                + "b.pressureid = pr.id and "
                + "b.angleofattackid = a.id and "
                + "b.dragid = d.id and "
                + "b.engineid = e.id and "
                + "b.thrustid = t.id and "
                + "b.cargoid = c.id and "
                + "b.regressionid = reg.id and "
                + "b.centreofgravityid = cog.id "
                + "GROUP BY eb.id, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis)/10) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis)/10)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
                + "y.xaxis,y.yaxis,y.zaxis ,'YAW' ";
        Query query = em.createQuery(queryString);
        // Positional numbers are local to this query, so ?1 is again timeoffailure and is bound to
        // null.
        query.setParameter(1, null);     
        query.setParameter(2, eoddate); 
        
        query.executeUpdate();  
        tx.commit(); 
        } finally {
        // The manager is closed on every path, so a failed yaw insert leaves no open manager
        // behind.
        em.close();  
        }
        }
    }
    
         /**
          * Pairs StabilityAxisSystem and BodyAxisSystem rows that point at the same AngleOfAttack
          * row. For each pair it writes the per-axis mean of that AngleOfAttack row and the
          * stability row's Lift and Stall rows into StabilityToBodyTransform. The lift, stall and
          * drag analytics read these rows, so they need this method's commit first.
          */
         @Override
    public void updateStabilityToBodyAxisTransform(Date eoddate) {
        
        try (AnnotationConfigApplicationContext applicationContext  = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) { 
        EntityManagerFactory emf    =     applicationContext.getBean(EntityManagerFactory.class);
        EntityManager em            =     emf.createEntityManager();
        EntityTransaction tx        =     em.getTransaction();
        tx.begin();
        try {
        // The dates filter the AngleOfAttack, Lift and Stall rows, not the axis rows. For example,
        // angle, lift and stall x values of 2, 4 and 9 give an x ratio of (2+4+9)/3 = 5. A body
        // row whose angleofattackid matches no qualifying stability row gets no transform row.
        String queryString = "INSERT INTO StabilityToBodyTransform (id,bodyaxissystemid,stabilityaxissystemid,"
                + "xaxisratioval,yaxisratioval,zaxisratioval ) "
                + "SELECT 0,b.id,s.id,(a.xaxis+l.xaxis+st.xaxis)/3,(a.yaxis+l.yaxis+st.yaxis)/3,(a.zaxis+l.zaxis+st.zaxis)/3"
                + "    FROM StabilityAxisSystem s,BodyAxisSystem b,AngleOfAttack a ,Lift l,Stall st  "
                + "WHERE s.angleofattackid = a.id and "
                + " s.liftid = l.id and "
                + " s.stallid = st.id and "
                + " b.angleofattackid = a.id and "
                + " a.transactiondate = ?1 and "
                + " l.transactiondate = ?2 and "
                + " st.transactiondate = ?3 "
                + " GROUP BY a.id,b.id,b.id,s.id,(a.xaxis+l.xaxis+st.xaxis)/3"
                + ",(a.yaxis+l.yaxis+st.yaxis)/3,(a.zaxis+l.zaxis+st.zaxis)/3 ";
        Query query = em.createQuery(queryString);
        // ?1, ?2 and ?3 bind eoddate to the angle, lift and stall dates, in that order.
        query.setParameter(1, eoddate);     
        query.setParameter(2, eoddate);
        query.setParameter(3, eoddate);
         
        // This runs once. If nothing matches, StabilityToBodyTransform is left unchanged for the
        // day.
        query.executeUpdate();
        
        tx.commit(); 
        } finally {
        // The manager is closed after commit or after any earlier failure.
        em.close(); 
        }
        }
    }
    
            /**
             * Writes analytics rows coded 'LIFT' from StabilityToBodyTransform.
             * earthtobodytransformid is 0 and stabilitytobodytransformid carries the transform id.
             * Each transform row joins to its body row, and through that row's ids to the ten body
             * factors plus the body's own Lift row, giving eleven terms per axis. The Lift row
             * comes from b.liftid, not from the stability row behind the transform.
             */
            @Override
    public void updateStabilityToLift(Date eoddate) {
        
        try (AnnotationConfigApplicationContext applicationContext  = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) { 
        EntityManagerFactory emf    =     applicationContext.getBean(EntityManagerFactory.class);
        EntityManager em            =     emf.createEntityManager();
        EntityTransaction tx        =     em.getTransaction();
        tx.begin();
        try {
        // The ratios divide by 11. For example, x values summing to 3300, y to 4400 and z to 5500
        // give 300, 400 and 500, a coefficient of (300+400+500)/3 = 400 and a gradient of 400/100
        // = 4. finalxval, finalyval and finalzval copy the Lift row.
        String queryString = "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
                + "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
                + "finalxratioval, \t\t\t\t"
                + " finalyratioval, \t\t\t\t"
                + " finalzratioval, \t\t\t\t"
                + " finalstabilitycoefficient, \t\t\t\t"
                + " aircraftstabilitygradient, \t\t\t\t"
                + " failuretransactioncode,failuretransactionid,"
                + "timeoffailure, \t\t\t\t"
                + " finalxval,finalyval,finalzval,"
                + "lastprocessupdatedtranscode,"
                + "lastprocessupdatedtransdatetime ) "
                + "SELECT 0,0,eb.id, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3)/100, "
                + " '',0,?1,"
                + "l.xaxis,l.yaxis,l.zaxis ,'LIFT',?2 "
                + "FROM StabilityToBodyTransform eb ,BodyAxisSystem b , "
                + "Fuel f,Propeller p,Pressure pr,AngleOfAttack a,"
                + "Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,"
                + "CentreOfGravity cog,Lift l "
                + "where b.id = eb.bodyaxissystemid and "
                + "b.liftid = l.id and "
                + "b.fuelid = f.id and "
                + "b.propellerid = p.id and "
                + "b.pressureid = pr.id and "
                + "b.angleofattackid = a.id and "
                + "b.dragid = d.id and "
                + "b.engineid = e.id and "
                + "b.thrustid = t.id and "
                + "b.cargoid = c.id and "
                + "b.regressionid = reg.id and "
                + "b.centreofgravityid = cog.id "
                + "GROUP BY eb.id, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3)/100, "
                + "l.xaxis,l.yaxis,l.zaxis ,'LIFT' ";
        Query query = em.createQuery(queryString);
        // These are the same bindings as the body-axis methods: timeoffailure gets null and the
        // update stamp gets eoddate.
        query.setParameter(1, null);     
        query.setParameter(2, eoddate); 
        
        // Each call adds a full set of rows, so running it twice for one day produces a second set
        // of LIFT rows.
        query.executeUpdate();  
        tx.commit(); 
        } finally {
        em.close(); 
        }
        }
    }
    
              /**
               * Works like the lift variant, but uses the body's Stall row, through b.stallid, as
               * the eleventh term and as the source of finalxval, finalyval and finalzval. The
               * code written is 'STALL'.
               */
              @Override
    public void updateStabilityToStall(Date eoddate) {
        
        try (AnnotationConfigApplicationContext applicationContext  = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) { 
        EntityManagerFactory emf    =     applicationContext.getBean(EntityManagerFactory.class);
        EntityManager em            =     emf.createEntityManager();
        EntityTransaction tx        =     em.getTransaction();
        tx.begin();
        try {
        // Here the alias l names Stall, not Lift. So every l.xaxis, l.yaxis and l.zaxis term in
        // the formulas and the group by reads the Stall row.
        String queryString = "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
                + "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
                + "finalxratioval, \t\t\t\t"
                + " finalyratioval, \t\t\t\t"
                + " finalzratioval, \t\t\t\t"
                + " finalstabilitycoefficient, \t\t\t\t"
                + " aircraftstabilitygradient, \t\t\t\t"
                + " failuretransactioncode,failuretransactionid,"
                + "timeoffailure, \t\t\t\t"
                + " finalxval,finalyval,finalzval,"
                + "lastprocessupdatedtranscode,"
                + "lastprocessupdatedtransdatetime ) "
                + "SELECT 0,0,eb.id, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3)/100, "
                + " '',0,?1,"
                + "l.xaxis,l.yaxis,l.zaxis ,'STALL',?2 "
                + "FROM StabilityToBodyTransform eb ,BodyAxisSystem b , "
                + "Fuel f,Propeller p,Pressure pr,AngleOfAttack a,"
                + "Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,"
                + "CentreOfGravity cog,Stall l "
                + "where b.id = eb.bodyaxissystemid and "
                + "b.stallid = l.id and "
                + "b.fuelid = f.id and "
                + "b.propellerid = p.id and "
                + "b.pressureid = pr.id and "
                + "b.angleofattackid = a.id and "
                + "b.dragid = d.id and "
                + "b.engineid = e.id and "
                + "b.thrustid = t.id and "
                + "b.cargoid = c.id and "
                + "b.regressionid = reg.id and "
                + "b.centreofgravityid = cog.id "
                + "GROUP BY eb.id, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3)/100, "
                + "l.xaxis,l.yaxis,l.zaxis ,'STALL' ";
        Query query = em.createQuery(queryString);
        // ?1 sends null to timeoffailure, and ?2 sends eoddate to lastprocessupdatedtransdatetime.
        query.setParameter(1, null);     
        query.setParameter(2, eoddate); 
        
        query.executeUpdate();  
        // This commit does not depend on the lift or drag methods; each stability analytic
        // succeeds or fails on its own.
        tx.commit(); 
        } finally {
        em.close(); 
        }
        }
    }
 
        /**
         * Writes 'DRAG' analytics from StabilityToBodyTransform, using the same eleven-term
         * formulas as the stall variant.
         */
        @Override
    public void updateStabilityToDrag(Date eoddate) {
        
        try (AnnotationConfigApplicationContext applicationContext  = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) { 
        EntityManagerFactory emf    =     applicationContext.getBean(EntityManagerFactory.class);
        EntityManager em            =     emf.createEntityManager();
        EntityTransaction tx        =     em.getTransaction();
        tx.begin();
        try {
        // Drag is already one of the ten body factors and also supplies finalxval, finalyval and
        // finalzval; the eleventh term is the body's Stall row. No date condition limits the
        // source rows.
        String queryString = "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
                + "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
                + "finalxratioval, \t\t\t\t"
                + " finalyratioval, \t\t\t\t"
                + " finalzratioval, \t\t\t\t"
                + " finalstabilitycoefficient, \t\t\t\t"
                + " aircraftstabilitygradient, \t\t\t\t"
                + " failuretransactioncode,failuretransactionid,"
                + "timeoffailure, \t\t\t\t"
                + " finalxval,finalyval,finalzval,"
                + "lastprocessupdatedtranscode,"
                + "lastprocessupdatedtransdatetime ) "
                + "SELECT 0,0,eb.id, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3)/100, "
                + " '',0,?1,"
                + "d.xaxis,d.yaxis,d.zaxis ,'DRAG',?2 "
                + "FROM StabilityToBodyTransform eb ,BodyAxisSystem b , "
                + "Fuel f,Propeller p,Pressure pr,AngleOfAttack a,"
                + "Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,"
                + "CentreOfGravity cog,Stall l "
                + "where b.id = eb.bodyaxissystemid and "
                + "b.stallid = l.id and "
                + "b.fuelid = f.id and "
                + "b.propellerid = p.id and "
                + "b.pressureid = pr.id and "
                + "b.angleofattackid = a.id and "
                + "b.dragid = d.id and "
                + "b.engineid = e.id and "
                + "b.thrustid = t.id and "
                + "b.cargoid = c.id and "
                + "b.regressionid = reg.id and "
                + "b.centreofgravityid = cog.id "
                + "GROUP BY eb.id, "
            + "(f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11"
                    + " , (f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11"
                    + " , (f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11 "
                    + ", (((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3, "
                + "((((f.xaxis+p.xaxis+pr.xaxis"
                + "+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                + "+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) "
                + "+ ((f.yaxis+p.yaxis+pr.yaxis"
                + "+a.yaxis+d.yaxis+e.yaxis+t.yaxis"
                + "+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11)"
                + " +((f.zaxis+p.zaxis+pr.zaxis"
                + "+a.zaxis+d.zaxis+e.zaxis+t.zaxis"
                + "+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3)/100, "
                + "d.xaxis,d.yaxis,d.zaxis ,'DRAG' ";
        Query query = em.createQuery(queryString);
        // The bindings match the other analytics methods: null for timeoffailure and eoddate for
        // the stamp.
        query.setParameter(1, null);     
        query.setParameter(2, eoddate); 
        
        query.executeUpdate();  
        // For the same transform row, the STALL and DRAG rows share every averaged field, because
        // both add the body's Stall row as the eleventh term. They differ only in the copied
        // values and the code.
        tx.commit(); 
        } finally {
        // The manager closes here, and the enclosing try-with-resources then closes the context.
        em.close();  
        }
        }
    }
}
