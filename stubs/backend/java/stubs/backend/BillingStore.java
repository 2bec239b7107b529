// Stand-in for the meter-billing web service's data and rules (the real service can't be had here).
// Holds the seed data from billing-data.json in memory and computes every answer from it.
package stubs.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class BillingStore {

    static final String PDF_URL = "http://meterbilling.example/Billing/Bills/";

    // ---- data model, named after the keys of billing-data.json ----

    static class Data {
        Tariff tariff;
        List<Centre> centres;
        List<User> users;
        List<Cycle> cycles;
        List<Area> areas;
        List<Customer> customers;
        List<Reading> readings;
    }

    static class Tariff { BigDecimal fixedCharge, ratePerUnit; }
    static class Centre { String centerCode, centerName, centerPrefix; }
    static class User { int id; String loginId, password, email, name, type, centre; }
    static class Cycle { int id; String name, start, end; }
    static class Area { int id; String name, centre; }

    static class Customer {
        String id, name, houseNo, address, city, state, latitude, longitude, centre, societyName, previousReading;
        int applicationId, meterNo, pinCode, areaId;
    }

    static class Reading {
        int id, cycle, houseLock, user;
        String customer, readingDate, remarks, lat, lng, photoName, isMismatch, physicalMeterNo, billDate;
        BigDecimal currentReading, previousReading, units, amount;
        Integer invoiceId;
    }

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private static final Gson PLAIN = new Gson();

    private final File seedFile;
    private Data data;

    BillingStore(File seedFile) {
        this.seedFile = seedFile;
        reset();
    }

    /** Throws away all changes and reloads the seed file. */
    synchronized void reset() {
        try (Reader in = new InputStreamReader(Files.newInputStream(seedFile.toPath()), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed data " + seedFile, e);
        }
    }

    // ---- billing service (status as numbers) ----

    synchronized JsonObject billing(String method, JsonObject body, String headerUserId) {
        switch (method) {
            case "getlogin":
                return login(body);
            case "getforgetpassword":
                String email = str(body, "Email");
                return data.users.stream().noneMatch(u -> u.email.equalsIgnoreCase(email))
                        ? obj("status", 404, "message", "Email id is not registered")
                        : obj("status", 200, "message", "Password sent to " + email);
            case "changepassword":
                return changePassword(body);
            case "588d161c100000a9072d2946":
                return obj("status", 200, "message", "Logged out successfully");
            case "getcustomer":
                return getCustomer(str(body, "MeterNoOrCustomerID"));
            case "submitmeterreadingwithgenerateandprintbill":
                return submitReading(body, headerUserId);
            case "generatebill":
                return generateBill(body);
            case "getmeterreadinghistory":
                return history(body, headerUserId);
            case "printbillpdfurl":
                Reading billed = byInvoice(num(str(body, "Invoice_ID"), -1));
                if (billed == null) {
                    return obj("status", 404, "message", "Invoice not found");
                }
                return obj("status", 200, "message", "Bill PDF ready",
                        "data_printbill", obj("BillPDFURL", pdfUrl(billed.invoiceId), "Invoice_ID", billed.invoiceId));
            default:
                return null;
        }
    }

    /** True when the id (the user_id header) is a known user's numeric id. */
    synchronized boolean isUser(String id) {
        return id != null && data.users.stream().anyMatch(u -> String.valueOf(u.id).equals(id.trim()));
    }

    private JsonObject login(JsonObject body) {
        for (User u : data.users) {
            if (u.loginId.equalsIgnoreCase(str(body, "UserID")) && u.password.equals(str(body, "Password"))) {
                JsonObject user = obj("USER_ID", u.id, "USER_Name", u.name, "USER_LoginID", u.loginId,
                        "USER_BranchID", u.centre, "USER_Type", u.type);
                return obj("status", 200, "message", "Login successful", "data", user);
            }
        }
        return obj("status", 401, "message", "Invalid user id or password");
    }

    private JsonObject changePassword(JsonObject body) {
        User u = user(str(body, "USER_ID"));
        if (u == null) {
            return obj("status", 404, "message", "User not found");
        }
        if (!u.password.equals(str(body, "Old_Password"))) {
            return obj("status", 400, "message", "Old password is incorrect");
        }
        u.password = str(body, "New_Password");
        return obj("status", 200, "message", "Password changed successfully");
    }

    private JsonObject getCustomer(String key) {
        Customer c = first(data.customers, each -> each.id.equalsIgnoreCase(key)
                || String.valueOf(each.meterNo).equals(key));
        if (c == null) {
            return obj("status", 404, "message", "No customer found for " + key);
        }
        Cycle current = currentCycle();
        Cycle previous = data.cycles.stream().filter(cy -> cy.id < current.id)
                .max(Comparator.comparingInt(cy -> cy.id)).orElse(null);
        Area area = area(c.areaId);
        JsonObject d = obj("Application_ID", c.applicationId, "Customer_ID", c.id, "Customer_Name", c.name,
                "Customer_Address", c.address, "Customer_Area", area == null ? "" : area.name,
                "Customer_City", c.city, "Customer_State", c.state, "Customer_PinCode", c.pinCode,
                "APPMST_Latitude", c.latitude, "APPMST_Longitude", c.longitude, "MeterNo", c.meterNo,
                "PrevReading", plain(previousReading(c, current.id)),
                "CurrBillingCycle_ID", current.id, "CurrBillingCycle_Name", current.name,
                "CurrBillingCycle_StartDate", current.start, "CurrBillingCycle_EndDate", current.end,
                "PrevBillingCycle_Name", previous == null ? "" : previous.name);
        Reading r = reading(c.id, current.id);
        if (r == null) {
            return obj("status", 200, "message", "Customer details found", "data", d);
        }
        d.addProperty("Latitude", r.lat);
        d.addProperty("Longitude", r.lng);
        d.addProperty("Remarks", r.remarks);
        d.addProperty("PhysicalMeterNo", r.physicalMeterNo);
        d.addProperty("isMismatch", r.isMismatch);
        return obj("status", 500, "message", "Reading already submitted for this billing cycle", "data", d);
    }

    private JsonObject submitReading(JsonObject body, String headerUserId) {
        Customer c = customer(str(body, "Customer_ID"));
        Cycle cycle = cycle(num(str(body, "CurrBillingCycle_ID"), currentCycle().id));
        if (c == null) {
            return failedSubmit(404, "Customer not found");
        }
        if (cycle == null) {
            return failedSubmit(404, "Billing cycle not found");
        }
        if (reading(c.id, cycle.id) != null) {
            return failedSubmit(500, "Reading already submitted for this billing cycle");
        }
        BigDecimal previous = previousReading(c, cycle.id);
        BigDecimal current = decimal(str(body, "CurrentReading"));
        if (current == null || current.compareTo(previous) < 0) {
            return failedSubmit(400, "Current reading cannot be less than previous reading");
        }
        Reading r = new Reading();
        r.id = data.readings.stream().mapToInt(each -> each.id).max().orElse(0) + 1;
        r.customer = c.id;
        r.cycle = cycle.id;
        r.currentReading = current;
        r.previousReading = previous;
        r.readingDate = str(body, "ReadingDate").isEmpty() ? today() : str(body, "ReadingDate");
        r.houseLock = flag(str(body, "ISHouseLock")) ? 1 : 0;
        r.remarks = str(body, "Remarks");
        r.lat = str(body, "Latitude");
        r.lng = str(body, "Longitude");
        r.photoName = str(body, "meterphotoname");
        r.user = num(str(body, "USER_ID"), num(headerUserId, -1));
        r.isMismatch = flag(str(body, "isMismatch")) ? "1" : "0";
        r.physicalMeterNo = str(body, "PhysicalMeterNo");
        data.readings.add(r);

        String message = "Meter reading submitted successfully";
        JsonObject print = obj("BillPDFURL", null, "Invoice_ID", null);
        if (flag(str(body, "GenerateBill"))) {
            bill(r);
            message = "Bill generated successfully. Invoice No: " + r.invoiceId;
            print = obj("BillPDFURL", flag(str(body, "PrintBill")) ? pdfUrl(r.invoiceId) : null,
                    "Invoice_ID", r.invoiceId);
        }
        return obj("status", 200, "message", message, "data_genbill", obj("RetStr", message, "RetVal", 1),
                "data_printbill", print);
    }

    private static JsonObject failedSubmit(int status, String message) {
        return obj("status", status, "message", message, "data_printbill", new JsonObject());
    }

    private JsonObject generateBill(JsonObject body) {
        Customer c = customer(str(body, "Customer_ID"));
        Reading r = c == null ? null : reading(c.id, num(str(body, "CurrBillingCycle_ID"), currentCycle().id));
        if (r == null) {
            return obj("status", 404, "message", "No reading found to bill");
        }
        if (r.invoiceId != null) {
            return obj("status", 409, "message", "Bill already generated. Invoice No: " + r.invoiceId);
        }
        bill(r);
        return obj("status", 200, "message", "Bill generated successfully",
                "data_genbill", obj("RetStr", "Bill generated successfully. Invoice No: " + r.invoiceId, "RetVal", 1),
                "data_printbill", obj("BillPDFURL", flag(str(body, "PrintBill")) ? pdfUrl(r.invoiceId) : null,
                        "Invoice_ID", r.invoiceId));
    }

    private void bill(Reading r) {
        r.invoiceId = data.readings.stream().filter(each -> each.invoiceId != null)
                .mapToInt(each -> each.invoiceId).max().orElse(0) + 1;
        r.units = r.currentReading.subtract(r.previousReading);
        r.amount = data.tariff.fixedCharge.add(r.units.multiply(data.tariff.ratePerUnit))
                .setScale(2, RoundingMode.HALF_UP);
        r.billDate = today();
    }

    private JsonObject history(JsonObject body, String headerUserId) {
        // The centre: CenterCode, else USER_BranchID, else the user's own centre.
        User u = user(str(body, "USER_ID").isEmpty() ? headerUserId : str(body, "USER_ID"));
        String centre = !str(body, "CenterCode").isEmpty() ? str(body, "CenterCode")
                : !str(body, "USER_BranchID").isEmpty() ? str(body, "USER_BranchID") : u == null ? "" : u.centre;
        String meterNo = str(body, "MeterNo");
        String customerId = str(body, "Customer_ID");
        List<Reading> found = data.readings.stream().filter(r -> {
            Customer c = customer(r.customer);
            return c != null && c.centre.equalsIgnoreCase(centre)
                    && (meterNo.isEmpty() || meterNo.equals("0") || meterNo.equals(String.valueOf(c.meterNo)))
                    && (customerId.isEmpty() || customerId.equalsIgnoreCase(c.id));
        }).sorted((a, b) -> a.cycle != b.cycle ? b.cycle - a.cycle : b.id - a.id).collect(Collectors.toList());
        JsonArray rows = new JsonArray();
        for (Reading r : found) {
            Customer c = customer(r.customer);
            Cycle cy = cycle(r.cycle);
            rows.add(obj("APPMST_AppID", c.applicationId, "METTRN_ID", r.id,
                    "BillingCycle", cy == null ? "" : cy.name, "BillingCycleID", String.valueOf(r.cycle),
                    "ConsumedUnit", r.units == null ? null : plain(r.units), "Customer_ID", c.id,
                    "Customer_Name", c.name, "Invoice_ID", r.invoiceId == null ? null : String.valueOf(r.invoiceId),
                    "MeterNo", c.meterNo, "ISHouseLock", r.houseLock == 1 ? "Yes" : "No",
                    "BillGenerated", r.invoiceId == null ? "No" : "Yes", "CurrentReading", plain(r.currentReading),
                    "PrevReading", plain(r.previousReading), "ReadingDate", r.readingDate));
        }
        return obj("status", 200, "message", rows.size() == 0 ? "No readings found" : "Readings found", "data", rows);
    }

    /** The bill as a PDF, or null when there is no such invoice. */
    synchronized byte[] billPdf(int invoiceId) throws IOException {
        Reading r = byInvoice(invoiceId);
        if (r == null) {
            return null;
        }
        Customer c = customer(r.customer);
        Centre centre = centre(c.centre);
        Cycle cycle = cycle(r.cycle);
        return BillPdf.render(centre == null ? c.centre : centre.centerName,
                "Invoice No", String.valueOf(r.invoiceId), "Bill Date", r.billDate == null ? r.readingDate : r.billDate,
                "Customer ID", c.id, "Customer Name", c.name,
                "Address", c.address + ", " + c.city + ", " + c.state + " " + c.pinCode,
                "Meter No", String.valueOf(c.meterNo), "Billing Cycle", cycle == null ? "" : cycle.name,
                "Reading Date", r.readingDate, "Previous Reading", plain(r.previousReading),
                "Current Reading", plain(r.currentReading), "Units Consumed", plain(r.units),
                "Fixed Charge", money(data.tariff.fixedCharge), "Rate per Unit", money(data.tariff.ratePerUnit),
                "Amount Payable", money(r.amount));
    }

    // ---- meter service (status as strings) ----

    synchronized JsonObject meterService(String method, JsonObject body) {
        switch (method) {
            case "getcenterlist":
                return ok(data.centres.stream().map(c -> obj("center_code", c.centerCode,
                        "center_name", c.centerName, "center_prefix", c.centerPrefix)));
            case "getdashboarddata":
                return dashboard(body, false);
            case "getdashboarddatasorting":
                return dashboard(body, true);
            case "getarealist":
                Centre centre = centreOf(body, "UserId");
                if (centre == null) {
                    return bad("Unknown centre or user");
                }
                return ok(data.areas.stream().filter(a -> a.centre.equals(centre.centerCode))
                        .map(a -> obj("Area_id", String.valueOf(a.id), "Area_Name", a.name)));
            case "getsocietyname":
                Area area = area(num(str(body, "AreaID"), -1));
                if (area == null) {
                    return bad("Unknown area");
                }
                return ok(data.customers.stream().filter(c -> c.areaId == area.id && !c.societyName.isEmpty())
                        .map(c -> c.societyName).distinct().sorted().map(name -> obj("Society_Name", name)));
            case "getcustomerdata":
                return customerData(body);
            default:
                return null;
        }
    }

    private JsonObject dashboard(JsonObject body, boolean sorting) {
        Centre centre = centreOf(body, "UserID");
        if (centre == null) {
            return bad("Unknown centre or user");
        }
        String cycleId = str(body, "BillingCycleID");
        if (!sorting && (cycleId.isEmpty() || cycleId.equals("0"))) {
            return ok(data.cycles.stream().sorted((a, b) -> b.id - a.id).map(cy -> obj(
                    "BillingCycleID", String.valueOf(cy.id), "BillingCycleName", cy.name,
                    "TotalCount", String.valueOf(toBill(centre, cy.id, -1, null).size()))));
        }
        Cycle cycle = cycle(num(cycleId, -1));
        if (cycle == null) {
            return bad("Unknown billing cycle");
        }
        String cid = String.valueOf(cycle.id);
        String areaId = str(body, "AreaID");
        if (!sorting && (areaId.isEmpty() || areaId.equals("0"))) {
            return ok(data.areas.stream().filter(a -> a.centre.equals(centre.centerCode)).map(a -> obj(
                    "BillingCycleID", cid, "AreaID", String.valueOf(a.id), "AreaName", a.name,
                    "TotalCount", String.valueOf(toBill(centre, cycle.id, a.id, null).size()))));
        }
        Area area = area(num(areaId, -1));
        if (area == null || !area.centre.equals(centre.centerCode)) {
            return bad("Unknown area");
        }
        String aid = String.valueOf(area.id);
        String society = str(body, "Societyname");
        if (!sorting && society.isEmpty()) {
            // Society names in order, the customers without a society ("") as the last row.
            Map<String, Integer> counts = new TreeMap<String, Integer>(
                    Comparator.comparing(String::isEmpty).thenComparing(Comparator.naturalOrder()));
            for (Customer c : data.customers) {
                if (c.areaId == area.id && c.centre.equals(centre.centerCode)) {
                    counts.merge(c.societyName, reading(c.id, cycle.id) == null ? 1 : 0, Integer::sum);
                }
            }
            return ok(counts.entrySet().stream().map(e -> obj("BillingCycleID", cid, "AreaID", aid,
                    "SocietyName", e.getKey(), "TotalCount", String.valueOf(e.getValue()))));
        }
        // Customer level; for the sorting call an empty society means the whole area.
        List<Customer> customers = toBill(centre, cycle.id, area.id, society.isEmpty() ? null : society);
        if (sorting) {
            sortByHouseNo(customers, !"DESC".equalsIgnoreCase(str(body, "HouseNoSortType")),
                    !"DESC".equalsIgnoreCase(str(body, "CustNameSortingType")));
        }
        return ok(customers.stream().map(c -> obj("BillingCycleID", cid, "AreaID", aid,
                "SocietyName", c.societyName, "CustomerID", c.id, "CustomerName", c.name, "HouseNo", c.houseNo,
                "MeterNo", String.valueOf(c.meterNo))));
    }

    /** House numbers by their leading number (text after it breaks ties), empty ones last; then by name. */
    private static void sortByHouseNo(List<Customer> list, final boolean houseAsc, final boolean nameAsc) {
        list.sort((a, b) -> {
            if (a.houseNo.isEmpty() != b.houseNo.isEmpty()) {
                return a.houseNo.isEmpty() ? 1 : -1;
            }
            int byHouse = houseKey(a.houseNo).compareTo(houseKey(b.houseNo));
            if (byHouse != 0) {
                return houseAsc ? byHouse : -byHouse;
            }
            int byName = a.name.compareToIgnoreCase(b.name);
            return nameAsc ? byName : -byName;
        });
    }

    /** Sortable key: leading digits zero-padded, so "9" < "10" < "10A" < "B2". */
    private static String houseKey(String houseNo) {
        String s = houseNo.trim().toUpperCase(Locale.ROOT);
        String digits = s.replaceFirst("^(\\d{0,15}).*$", "$1");
        return digits.isEmpty() ? "~" + s
                : String.format("%015d", Long.parseLong(digits)) + s.substring(digits.length());
    }

    private JsonObject customerData(JsonObject body) {
        Centre centre = centreOf(body, "UserId");
        if (centre == null) {
            return bad("Unknown centre or user");
        }
        int areaId = num(str(body, "AreaID"), -1);
        String society = str(body, "Societyname");
        return ok(data.customers.stream()
                .filter(c -> c.centre.equals(centre.centerCode) && c.areaId == areaId && societyMatches(c, society))
                .map(c -> obj("CustomerID", c.id, "CustomerName", c.name, "HouseNo", c.houseNo,
                        "MeterNo", String.valueOf(c.meterNo))));
    }

    /** Customers of the centre (and area, when >= 0, and society, when not null) with no reading in the cycle. */
    private List<Customer> toBill(Centre centre, int cycleId, int areaId, String society) {
        return data.customers.stream().filter(c -> c.centre.equals(centre.centerCode)
                && (areaId < 0 || c.areaId == areaId) && (society == null || societyMatches(c, society))
                && reading(c.id, cycleId) == null).collect(Collectors.toList());
    }

    /** "" matches every customer, "null" the ones without a society, anything else that society. */
    private static boolean societyMatches(Customer c, String society) {
        if (society.isEmpty()) {
            return true;
        }
        return society.equals("null") ? c.societyName.isEmpty() : c.societyName.equalsIgnoreCase(society);
    }

    private Centre centreOf(JsonObject body, String userKey) {
        String code = str(body, "CenterCode");
        if (code.isEmpty()) {
            User u = user(str(body, userKey));
            if (u == null) {
                return null;
            }
            code = u.centre;
        }
        return centre(code);
    }

    private static JsonObject ok(Stream<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return obj("status", "200", "message", array.size() == 0 ? "No data found" : "Success", "data", array);
    }

    static JsonObject bad(String message) {
        return obj("status", "404", "message", message, "data", new JsonArray());
    }

    // ---- look-ups ----

    private static <T> T first(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    private User user(String idOrLogin) {
        String key = idOrLogin == null ? "" : idOrLogin.trim();
        return first(data.users, u -> String.valueOf(u.id).equals(key) || u.loginId.equalsIgnoreCase(key));
    }

    private Centre centre(String code) {
        return first(data.centres, c -> c.centerCode.equalsIgnoreCase(code));
    }

    private Cycle cycle(int id) {
        return first(data.cycles, c -> c.id == id);
    }

    private Cycle currentCycle() {
        return data.cycles.stream().max(Comparator.comparingInt(c -> c.id)).get();
    }

    private Area area(int id) {
        return first(data.areas, a -> a.id == id);
    }

    private Customer customer(String id) {
        return first(data.customers, c -> c.id.equalsIgnoreCase(id.trim()));
    }

    private Reading reading(String customerId, int cycleId) {
        return first(data.readings, r -> r.customer.equalsIgnoreCase(customerId) && r.cycle == cycleId);
    }

    private Reading byInvoice(int invoiceId) {
        return first(data.readings, r -> r.invoiceId != null && r.invoiceId == invoiceId);
    }

    /** The latest reading before the given cycle, else the customer's seed previous reading. */
    private BigDecimal previousReading(Customer c, int cycleId) {
        Reading latest = data.readings.stream().filter(r -> r.customer.equalsIgnoreCase(c.id) && r.cycle < cycleId)
                .max(Comparator.comparingInt(r -> r.cycle)).orElse(null);
        if (latest != null) {
            return latest.currentReading;
        }
        BigDecimal seed = decimal(c.previousReading);
        return seed == null ? BigDecimal.ZERO : seed;
    }

    private static String pdfUrl(int invoiceId) {
        return PDF_URL + invoiceId + ".pdf";
    }

    // ---- small helpers ----

    /** A request value as a string, whatever JSON type it came as; "" when missing. Keys ignore case. */
    static String str(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString().trim() : "";
    }

    private static int num(String s, int fallback) {
        BigDecimal d = decimal(s);
        return d == null ? fallback : d.intValue();
    }

    private static BigDecimal decimal(String s) {
        try {
            return s == null ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean flag(String s) {
        return s.equals("1") || s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes");
    }

    private static String plain(BigDecimal d) {
        return d == null ? "" : d.stripTrailingZeros().toPlainString();
    }

    private static String money(BigDecimal d) {
        return d == null ? "" : d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String today() {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date());
    }

    /** Builds a JSON object from key, value pairs; null values become JSON null. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : PLAIN.toJsonTree(v));
        }
        return o;
    }
}
