/*
 * Static lookup tables filled once at class load with a single curve: its name key maps to the
 * curve, and the curve maps back to its name and to a parameter set.
 */
package unnamed;

import java.util.Hashtable;

public abstract class NamedCurveRegistry {
   public static final Hashtable curvesByName;
   public static final Hashtable parametersByCurve;
   public static final Hashtable namesByCurve;

   static {
      ParameterSet parameters = new ParameterSet(0);
      Hashtable byName = new Hashtable();
      curvesByName = byName;
      Hashtable byCurveParameters = new Hashtable();
      parametersByCurve = byCurveParameters;
      Hashtable byCurveNames = new Hashtable();
      namesByCurve = byCurveNames;
      Document curve = CurveHolder.frp256v1;
      byName.put(sd2.d("FRP256v1"), curve);
      byCurveNames.put(curve, "FRP256v1");
      byCurveParameters.put(curve, parameters);
   }
}
