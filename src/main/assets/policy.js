// The app calls these after each policy page loads, with its company and app names.
function setCompany(name) {
    var items = document.getElementsByClassName('company');
    for (var i = 0; i < items.length; i++) items[i].textContent = name;
}
function textModify(name) {
    var items = document.getElementsByClassName('app');
    for (var i = 0; i < items.length; i++) items[i].textContent = name;
}
