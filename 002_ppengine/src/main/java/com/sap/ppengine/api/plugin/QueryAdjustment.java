package com.sap.ppengine.api.plugin;

import com.sap.ppengine.core.Context;

import javax.persistence.Query;

import org.springframework.plugin.core.Plugin;

public interface QueryAdjustment extends Plugin<String> {

    /** Do adjustments on database query before it is executed. These are specified by the purpose field
     *  in the Context and affected by the chosen database interface (see Context#databaseType()). You need
     *  to define the query parameters yourself in the JPA query, whereas with native queries you can use
     *  just JPARAM in the SQL statement to register the parameters in the query.
     *
     *  The following types are supported:
     *  - JPA query as string: This can be used for free query adjustments of the fields wanted and using
     *                         a subset of the tables with limiting conditions.
     *  - Native query: Use native SQL without JPA mapping, including any type of field and condition
     *                  that is supported by the database.
     *  - TypedQuery (JPA): Similar to JPA new query string, but can be used when using the type query object.
     *  - Native type query (e.g. "@NamedNativeQuery(resultClass = BasePrice.class...): For the native type
     *                         query you can define the query with the native query fields and the result
     *                         is mapped to the given result class (see Query#getResultClass())
     *
     * @param query   - Query type that is used for the query execution
     * @param context - the determination context that can be adjusted
     */
    public void adjustQuery(Query query, Context context);

    /** Do adjustments on the returned result values of the query. This is for process coordinator
     *  to add or remove records from the result set prior to further processing the scale base key
     *  lookup and matching with the incoming determination base.
     *
     * @param query   - Query type that is used for the query execution
     * @param context - the determination context that can be adjusted
     * @param result  - the result of the query execution
     */
    public void adjustResult(Query query, Context context, Object result);
}
